/*
 * Runs the countdown on ActivationCouponActivity's get-code button, driven by handler messages.
 * Message 1 takes one off the activity's countDown field and shows the remaining seconds on the
 * disabled button, then posts itself again 1000 ms later. When the count reaches zero the button
 * is re-enabled and reads 获取验证码 ("get verification code"). Message 2 calls the activity's
 * access$18000 helper and restores the button at once. All state is kept in the activity's fields;
 * this callback holds only the activity reference.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActivationCouponCountdownCallback implements Handler.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivationCouponActivity activity;

    ActivationCouponCountdownCallback(ActivationCouponActivity activationCouponActivity) {
        this.activity = activationCouponActivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // If a Robust patch is installed for this method, its result is returned and the body
        // below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2932, new Class[]{Message.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        switch (message.what) {
            case 1:
                // One countdown tick per second
                this.activity.countDown = this.activity.countDown - 1;
                // Example: when countDown is 1 it becomes 0 here, the button is restored and no
                // new message is posted, so the loop ends. When it is 60 it becomes 59, the button
                // shows 59秒 and another tick is queued.
                if (this.activity.countDown == 0) {
                    this.activity.getCodeButton.setEnabled(true);
                    this.activity.getCodeButton.setText("获取验证码");
                    break;
                }
                this.activity.getCodeButton.setEnabled(false);
                this.activity.getCodeButton.setText(this.activity.countDown + "秒");
                this.activity.handler.sendEmptyMessageDelayed(1, 1000);
                break;
            case 2:
                ActivationCouponActivity.access$18000(this.activity);
                this.activity.getCodeButton.setEnabled(true);
                this.activity.getCodeButton.setText("获取验证码");
                break;
        }
        // Returning false lets the Handler go on to run its own handleMessage for the same
        // message.
        return false;
    }
}
