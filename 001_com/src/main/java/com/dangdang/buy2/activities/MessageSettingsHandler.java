package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dangdang.core.utils.ToastManager;

/**
 * Message loop of the message settings screen. 0 shows the switches the server holds (arg1 the
 * personal, arg2 the system one, 1 for on), saves them and applies them to the push client; 1 shows
 * the failed request's message.
 */
final class MessageSettingsHandler extends Handler {
    final MyMessageSettings settings;

    MessageSettingsHandler(MyMessageSettings settings) {
        super(Looper.getMainLooper());
        this.settings = settings;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                boolean person = msg.arg1 == 1;
                boolean system = msg.arg2 == 1;
                settings.personalMsgCheck.setChecked(person);
                settings.systemMsgCheck.setChecked(system);
                // The same keys that PushManager's sync writes.
                settings.editor.putBoolean("persion", person);
                settings.editor.putBoolean("system", system);
                settings.editor.commit();
                MyMessageSettings.updateAlias(settings, person);
                MyMessageSettings.updateTopicSubscriptions(settings, system);
                break;
            case 1:
                ToastManager.getInstance(settings).show(settings.loader.getErrorMsg());
                break;
            default:
                break;
        }
    }
}
