/*
 * Short 800 ms delay that ends the display of a check result. After a failure it hides the result
 * text and resets the slider for another try. After a success it passes the check parameters built
 * from the verify key to the result listener and closes the fragment.
 */
package com.dangdang.buy2.verify;

import android.os.CountDownTimer;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CodeResendTimer extends CountDownTimer {
    public static ChangeQuickRedirect redirect;
    final ForkVerifyFragment fragment;

    CodeResendTimer(ForkVerifyFragment fragment) {
        super(800, 100);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.fragment.verifySuccess) {
            ViewUtils.hide(this.fragment.resultText);
            if (this.fragment.slideView != null) {
                this.fragment.slideView.resetPosition();
            }
        } else if (this.fragment.resultListener != null) {
            this.fragment.resultListener.onData(this.fragment.buildCheckParams(this.fragment.verifyKey));
            this.fragment.dismiss();
        }
    }
}
