/*
 * Runnable that sets the result screen's title text to white at a fixed alpha.
 */
package com.dangdang.buy2.paycenter.ui;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描    述：
 *         透明度变换
 */
public final class PayResultTextAlphaTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final PayResultActivity activity;

    final int alpha;

    PayResultTextAlphaTask(PayResultActivity activity, int alpha) {
        this.activity = activity;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Color.argb packs the alpha with 255, 255, 255, so an alpha of 128 gives half-transparent
        // white. Values are expected in 0 to 255.
        activity.titleView.setTextColor(Color.argb(this.alpha, 255, 255, 255));
    }
}
