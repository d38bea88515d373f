/*
 * Drives a once-per-second countdown on the activity's resend-code button through Handler
 * messages: message 1 ticks the shared countdown and re-posts itself, and message 2 ends the
 * countdown at once and re-enables the button.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponCountdownHandler implements Handler.Callback {

    public static ChangeQuickRedirect patchRedirect;
    final ActivationCouponActivity activity;

    CouponCountdownHandler(ActivationCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // When Robust's PatchProxy reports isSupported, its boxed result is returned in place of
        // this method's body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 1814, new Class[]{Message.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (msg.what) {
            case 1:
                // Example: starting from 3, the ticks give 2 and then 1 with the button disabled,
                // and the tick that reaches 0 re-enables it and stops re-posting.
                activity.countdown--;
                if (activity.countdown == 0) {
                    activity.resendCodeButton.setEnabled(true);
                    activity.resendCodeButton.setText("获取验证码");
                } else {
                    activity.resendCodeButton.setEnabled(false);
                    activity.resendCodeButton.setText(activity.countdown + "秒");
                    activity.countdownHandler.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            case 2:
                activity.countdown = 0;
                activity.resendCodeButton.setEnabled(true);
                activity.resendCodeButton.setText("获取验证码");
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
