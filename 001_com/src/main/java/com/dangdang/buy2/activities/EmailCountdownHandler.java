/*
 * Drives the resend countdown of BindEmailActivity. Each message 1 shows the remaining seconds,
 * decrements countdownSeconds and asks the activity to schedule the next tick. At zero it
 * re-enables resending and email entry.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmailCountdownHandler extends Handler {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindEmailActivity activity;

    EmailCountdownHandler(BindEmailActivity bindEmailActivity) {
        this.activity = bindEmailActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2342, new Class[]{Message.class}, void.class).isSupported) {
            return;
        }
        // message 1 is one countdown tick
        if (msg.what == 1) {
            this.activity.resendButton.setText("剩余" + this.activity.countdownSeconds + "s");
            // At 0 the resend button and email field unlock, and Next is enabled only if a code
            // has been typed; for example, at 0 with an empty code field Next stays disabled.
            if (this.activity.countdownSeconds == 0) {
                this.activity.resendButton.setEnabled(true);
                if (TextUtils.isEmpty(this.activity.codeInput.getText())) {
                    this.activity.nextButton.setEnabled(false);
                } else {
                    this.activity.nextButton.setEnabled(true);
                }
                // Replaces the "0s" text set a few lines above.
                this.activity.resendButton.setText("重新获取");
                this.activity.emailInput.setEnabled(true);
            }
            BindEmailActivity bindEmailActivity = this.activity;
            // The decrement and reschedule also run on the zero tick, so whether ticks stop after
            // zero is left to scheduleCountdownTick.
            bindEmailActivity.countdownSeconds--;
            this.activity.scheduleCountdownTick();
        }
        super.handleMessage(msg);
    }
}
