/*
 * Handles a tapped local IM push. It reads the jump link from the intent and broadcasts locally so
 * listeners clear the unread count for the push id. It then records an analytics event and posts
 * the link as a sticky PushMessage on the EventBus. When LaunchSettings allows it, it also opens
 * the startup activity.
 */
package com.dangdang.buy2.im.ui.receive;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dangdang.buy2.im.sdk.socket.util.LogUtil;
import com.dangdang.model.PushMessage;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class IMReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{context, intent}, this, patchRedirect, false, 15698, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            LogUtil.printLog("IMReceiver link = " + intent.getStringExtra("message_push_jumplink"));
            // Null when the extra is absent; it is passed on unchanged to the event log and the
            // PushMessage.
            String stringExtra = intent.getStringExtra("message_push_jumplink");
            Intent clearUnreadIntent = new Intent("com.dangdang.buy2.im.CLEAR_UNREAD_COUNT");
            // A missing push id is sent as 0.
            clearUnreadIntent.putExtra("message_push_id", intent.getLongExtra("message_push_id", 0));
            LocalBroadcastManager.getInstance(context).sendBroadcast(clearUnreadIntent);
            AppLogger.logEvent(context, 2360, 7760, stringExtra, "", 0, "floor=本地推送");
            PushMessage pushMessage = new PushMessage(0);
            pushMessage.gotoPage = stringExtra;
            // Because the post is sticky, EventBus keeps the message for subscribers that register
            // after this call.
            EventBus.getDefault().postSticky(pushMessage);
            if (LaunchSettings.startActivityEnabled) {
                try {
                    Intent launchIntent = new Intent();
                    // The explicit component, MAIN action and LAUNCHER category open the startup
                    // screen as if from the launcher. The flags are applied as given, and any
                    // failure to start is swallowed below.
                    launchIntent.setComponent(new ComponentName("com.dangdang.buy2", "com.dangdang.buy2.StartupActivity"));
                    launchIntent.setAction("android.intent.action.MAIN");
                    launchIntent.addCategory("android.intent.category.LAUNCHER");
                    launchIntent.setFlags(270532608);
                    context.startActivity(launchIntent);
                } catch (Throwable th) {
                    // launching the app is best-effort
                }
            }
        }
    }
}
