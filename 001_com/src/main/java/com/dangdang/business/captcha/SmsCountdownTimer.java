/*
 * Counts down two minutes in one-second ticks, writing the whole seconds left into the text view,
 * and at the end re-enables the view with the label 重新获取.
 */
package com.dangdang.business.captcha;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmsCountdownTimer extends CountDownTimer {
    final VerifyCodeDialog owner;
    final TextView textView;

    SmsCountdownTimer(VerifyCodeDialog owner, TextView textView) {
        // The total is 120 * 1000 ms with a 1000 ms interval; nothing happens until start() is
        // called, and nothing in this class calls it.
        super(120 * 1000, 1000);
        this.owner = owner;
        this.textView = textView;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onTick(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 1127, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        // Integer division floors the value, so 119500 ms left shows as "119s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only onFinish changes the enabled state; onTick updates the text alone.
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
