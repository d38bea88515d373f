/*
 * Scroller subclass that scales the duration passed to startScroll by an adjustable factor. The
 * factor starts at 1, so durations stay unchanged until setScrollDurationFactor is called.
 */
package com.dangdang.core.ui.autoscrollview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DurationScaleScroller extends Scroller {
    /**
     * Multiplier used in startScroll: values below 1 make scrolls faster, values above 1 make them
     * slower.
     */
    private double scrollDurationFactor = 1;

    public DurationScaleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public final void setScrollDurationFactor(double factor) {
        scrollDurationFactor = factor;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (PatchProxy.proxy(new Object[]{startX, startY, dx, dy, duration}, this, patchRedirect, false, 24467, new Class[]{int.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The product is truncated to int. Duration 250 with factor 1.5 gives 375, and factor
        // 0.001 gives 0.
        super.startScroll(startX, startY, dx, dy, (int)(duration * scrollDurationFactor));
    }

}
