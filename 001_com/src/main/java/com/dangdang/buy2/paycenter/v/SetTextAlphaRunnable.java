/*
 * Runnable that sets the pay result title text to white with the alpha it was given.
 */
package com.dangdang.buy2.paycenter.v;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 设置字体的透明度
 */
public final class SetTextAlphaRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final PayResultActivity activity;
    final int alpha;

    SetTextAlphaRunnable(PayResultActivity paramPayResultActivity, int paramInt) {
        this.activity = paramPayResultActivity;
        this.alpha = paramInt;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Red, green and blue are fixed at 255, so only the opacity varies; for example alpha 128
        // gives roughly half-transparent white.
        this.activity.titleView.setTextColor(Color.argb(this.alpha, 255, 255, 255));
    }
}
