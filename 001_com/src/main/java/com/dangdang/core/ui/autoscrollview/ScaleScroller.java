/*
 * A Scroller whose startScroll stretches or shrinks each requested duration by scaleFactor,
 * leaving the distance unchanged.
 */
package com.dangdang.core.ui.autoscrollview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScaleScroller extends Scroller {
    public static ChangeQuickRedirect patchRedirect;
    private double scaleFactor = 1.0d;

    public ScaleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public final void setScaleFactor(double d) {
        this.scaleFactor = d;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy), new Integer(duration)}, this, patchRedirect, false, 28725, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The duration is multiplied and truncated to int: 250 ms at factor 2.0 becomes 500 ms,
        // and the default 1.0 leaves it unchanged.
        super.startScroll(startX, startY, dx, dy, (int) (((double) duration) * this.scaleFactor));
    }
}
