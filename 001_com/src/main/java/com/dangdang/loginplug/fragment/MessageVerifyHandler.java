/*
 * Handler that drives the resend countdown on MessageVerifyFragment. Each message whose what is 1
 * shows the remaining seconds, decrements countdown and calls startCountdown to schedule the next
 * tick. When the count reaches zero, it re-enables the resend button and restores its label. Other
 * message codes only reach the base Handler.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageVerifyHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final MessageVerifyFragment fragment;

    MessageVerifyHandler(MessageVerifyFragment messageVerifyFragment) {
        this.fragment = messageVerifyFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 36176, new Class[]{Message.class}, Void.TYPE).isSupported) {
            if (1 == message.what) {
                this.fragment.reCodeButton.setText("\u5269\u4f59" + this.fragment.countdown + "s");
                // At zero the resend button becomes active again, and the complete button follows
                // the code input. For example, an empty code input disables the complete button
                // and any typed text enables it.
                if (this.fragment.countdown == 0) {
                    this.fragment.reCodeButton.setEnabled(true);
                    this.fragment.reCodeButton.setTextColor(-1);
                    if (this.fragment.codeInput.getText().toString().equals("")) {
                        this.fragment.completeButton.setEnabled(false);
                    } else {
                        this.fragment.completeButton.setEnabled(true);
                    }
                    this.fragment.reCodeButton.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                }
                // The label is drawn before the decrement, so a countdown starting at 120 shows
                // 120 on the first tick.
                this.fragment.countdown--;
                this.fragment.startCountdown();
            }
            super.handleMessage(message);
            return;
        }
    }
}
