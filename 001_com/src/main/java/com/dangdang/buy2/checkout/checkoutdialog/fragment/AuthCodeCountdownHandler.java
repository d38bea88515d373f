/*
 * Drives the resend-code countdown of the checkout verification-code dialog through messages on
 * the Looper of the thread that created the handler. Each what-0 message is one tick: it reads and
 * decrements the fragment's countdownSeconds, repaints the resend view, and then calls
 * startCountdown again, so the fragment decides whether and when the next tick arrives. When a
 * tick finds the count at 0, the view is re-enabled and the callback's session time is cleared to
 * 0.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AuthCodeCountdownHandler extends Handler {
    /**
     * Set by the Robust patch runtime; while it is null the PatchProxy check below reports
     * unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutAuthCodeFragment authCodeFragment;

    AuthCodeCountdownHandler(CheckoutAuthCodeFragment fragment) {
        authCodeFragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9606, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ticks can still arrive after the fragment is detached. With no context the tick is
        // dropped, and because startCountdown is then not called, the chain of ticks stops here.
        if (authCodeFragment.getContext() == null) {
            return;
        }
        // what == 0 is one countdown tick
        if (msg.what == 0) {
            if (authCodeFragment.countdownSeconds == 0) {
                authCodeFragment.resendView.setEnabled(true);
                authCodeFragment.resendView.setTextColor(Color.parseColor("#353535"));
                authCodeFragment.resendView.setStrokeColor(Color.parseColor("#353535"));
                authCodeFragment.resendView.setText("获取验证码");
                authCodeFragment.dataCallback.setSessionTime(0L);
            } else {
                // The decrement happens before the text is set, so starting from 60 the first tick
                // shows "59s后重新获取". The button stays disabled until a tick finds the count at 0.
                authCodeFragment.countdownSeconds--;
                authCodeFragment.resendView.setEnabled(false);
                authCodeFragment.resendView.setTextColor(Color.parseColor("#CBCBCB"));
                authCodeFragment.resendView.setStrokeColor(Color.parseColor("#CBCBCB"));
                authCodeFragment.resendView.setText(authCodeFragment.countdownSeconds + "s后重新获取");
            }
            // This runs on both branches, including the zero one, so stopping the chain is left to
            // startCountdown.
            authCodeFragment.startCountdown();
        }
    }

}
