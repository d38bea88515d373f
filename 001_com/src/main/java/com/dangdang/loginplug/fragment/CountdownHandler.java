/*
 * Drives the resend countdown of a MessageVerifyFragment. Each message with what 1 shows
 * countdownSeconds on resendButton, lowers it by one and calls startCountdown again. When the
 * count is zero it restores the button and decides whether completeButton may be used.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownHandler extends Handler {
    public static ChangeQuickRedirect quickRedirect;
    final MessageVerifyFragment fragment;

    CountdownHandler(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 31355, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // what == 1 is one tick of the resend countdown
        if (message.what == 1) {
            this.fragment.resendButton.setText("剩余" + this.fragment.countdownSeconds + "s");
            // At zero, the "剩余0s" text set just above is replaced by the get-code label.
            // completeButton is enabled only when codeInput holds text.
            if (this.fragment.countdownSeconds == 0) {
                this.fragment.resendButton.setEnabled(true);
                this.fragment.resendButton.setTextColor(-1);
                if (this.fragment.codeInput.getText().toString().equals("")) {
                    this.fragment.completeButton.setEnabled(false);
                } else {
                    this.fragment.completeButton.setEnabled(true);
                }
                this.fragment.resendButton.setText("获取验证码");
            }
            // The value is shown before it is decremented, so a count of 3 displays 3s and leaves
            // 2 for the next tick.
            this.fragment.countdownSeconds--;
            this.fragment.startCountdown();
        }
        super.handleMessage(message);
    }
}
