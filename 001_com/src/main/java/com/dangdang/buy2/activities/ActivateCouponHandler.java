package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Shows the activation result on the main thread: msg.what 1 is a success, msg.obj the server's message. */
final class ActivateCouponHandler extends Handler {
    final ActivateCouponActivity activity;

    ActivateCouponHandler(ActivateCouponActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.isFinishing()) {
            ActivateCouponActivity.showActivateResult(activity, msg.what == 1, String.valueOf(msg.obj));
        }
    }
}
