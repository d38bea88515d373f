/*
 * Drives the resend countdown on BindEmailActivity. Each message whose what equals 1 shows the
 * remaining seconds on the resend button, decrements the activity's countdownSeconds and asks the
 * activity to schedule the next tick. When the count reads zero, the handler re-enables the resend
 * button and the email field. It enables the next button only if a code has been typed.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownHandler extends Handler {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindEmailActivity activity;

    CountdownHandler(BindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 3466, new Class[]{Message.class}, Void.TYPE).isSupported)
            return;
        if (message.what == 1) {
            this.activity.resendButton.setText("剩余" + this.activity.countdownSeconds + "s");
            // Example: at countdownSeconds 0 the label first reads "剩余0s". It is then replaced by
            // the retry label, and the counter drops to -1.
            if (this.activity.countdownSeconds == 0) {
                this.activity.resendButton.setEnabled(true);
                if (TextUtils.isEmpty(this.activity.codeInput.getText())) {
                    this.activity.nextButton.setEnabled(false);
                } else
                    this.activity.nextButton.setEnabled(true);
                this.activity.resendButton.setText("重新获取");
                this.activity.emailInput.setEnabled(true);
            }
            BindEmailActivity bindEmailActivity = this.activity;
            bindEmailActivity.countdownSeconds = bindEmailActivity.countdownSeconds - 1;
            this.activity.scheduleCountdownTick();
        }
        // Message codes other than 1 go to the base Handler without touching the UI.
        super.handleMessage(message);
    }
}
