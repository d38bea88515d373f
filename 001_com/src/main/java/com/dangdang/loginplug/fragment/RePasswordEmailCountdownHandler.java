package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Drives the resend countdown shown on the email-to-phone page. Only what == 1 is acted on.
 */
public final class RePasswordEmailCountdownHandler extends Handler {
    final RePasswordEmailToPhoneFragment fragment;

    RePasswordEmailCountdownHandler(RePasswordEmailToPhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    // Each tick updates the resend button and schedules the next one.
    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31428, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }

        if(msg.what == 1) {
            // Text shows the value before the decrement, e.g. countdownSeconds 5 shows "剩余5s". At 0 the
            // zero branch overwrites it.
            this.fragment.getCodeButton.setText("剩余" + this.fragment.countdownSeconds + "s");
            if(this.fragment.countdownSeconds == 0) {
                this.fragment.getCodeButton.setEnabled(true);
                // The next button is enabled at zero only if a code was already typed.
                if(TextUtils.isEmpty(this.fragment.codeInput.getText())) {
                    this.fragment.nextButton.setEnabled(false);
                } else {
                    this.fragment.nextButton.setEnabled(true);
                }

                this.fragment.getCodeButton.setText("重新获取");
            }

            // The decrement and the next tick run on every tick, including the zero tick.
            this.fragment.countdownSeconds--;
            this.fragment.scheduleCountdownTick();
        }

        super.handleMessage(msg);
    }
}
