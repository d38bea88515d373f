/*
 * Bound to the main looper, so the account or error that the load callback posts is shown on the
 * UI thread. Message 0 carries the IngotUserInfo in obj, and message 1 carries nothing.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.IngotUserInfo;

/**
 * Message loop of the bean account: 0 shows the account (obj), 1 shows the failed request's message.
 */
final class PersonalIngotHandler extends Handler {
    final ActivityPersonalIngot activity;

    PersonalIngotHandler(ActivityPersonalIngot activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ActivityPersonalIngot.showIngotInfo(activity, (IngotUserInfo) msg.obj);
                break;
            case 1:
                // Message 1 holds no text, so the error shown is whatever the presenter still
                // holds from the last request.
                ToastManager.getInstance(activity).show(activity.presenter.getErrorMsg());
                break;
            default:
                break;
        }
    }
}
