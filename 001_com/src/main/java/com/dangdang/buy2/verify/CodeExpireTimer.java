/*
 * Five-minute timer (300000 ms) that asks the fragment to fetch a new puzzle when it runs out; its
 * one-minute ticks do nothing. It has no effect until its owner starts it.
 */
package com.dangdang.buy2.verify;

import android.os.CountDownTimer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CodeExpireTimer extends CountDownTimer {
    public static ChangeQuickRedirect redirect;
    final ForkVerifyFragment fragment;

    CodeExpireTimer(ForkVerifyFragment fragment) {
        super(300000, 60000);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.requestVerifyInfo();
    }
}
