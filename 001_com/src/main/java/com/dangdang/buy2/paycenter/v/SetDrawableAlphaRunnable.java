/*
 * Captures a drawable and an alpha value when constructed and applies the alpha when run, so the
 * change can be queued as a Runnable instead of applied at once.
 */
package com.dangdang.buy2.paycenter.v;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SetDrawableAlphaRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final Drawable drawable;
    final PayResultActivity activity;
    /**
     * Drawable alpha runs from 0 (transparent) to 255 (opaque); this value is passed through
     * unchanged.
     */
    final int alpha;

    SetDrawableAlphaRunnable(PayResultActivity paramPayResultActivity, Drawable paramDrawable, int paramInt) {
        this.activity = paramPayResultActivity;
        this.drawable = paramDrawable;
        this.alpha = paramInt;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.drawable.setAlpha(this.alpha);
    }
}
