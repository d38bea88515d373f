/*
 * Runnable that applies a fixed alpha to a drawable when run, so the change can be queued and run
 * later. The activity reference is stored but not read in run().
 */
package com.dangdang.buy2.paycenter.ui;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描    述：
 *         透明度变换
 */
public final class PayResultDrawableAlphaTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final PayResultActivity activity;
    final Drawable drawable;

    final int alpha;

    PayResultDrawableAlphaTask(PayResultActivity activity, Drawable drawable, int alpha) {
        this.activity = activity;
        this.drawable = drawable;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17414, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drawable.setAlpha takes 0 to 255, where 0 is fully transparent and 255 fully opaque.
        this.drawable.setAlpha(this.alpha);
    }
}
