/*
 * A Scroller that runs every startScroll over its own fixed duration of 2500 ms. Both overloads
 * drop any duration the caller passes and forward to the five-argument super call with the stored
 * value.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.widget.Scroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Scroller that ignores the requested duration and always scrolls over a fixed one.
 */
public final class FixedDurationScroller extends Scroller {
    public static ChangeQuickRedirect patchRedirect;

    private int duration;

    public FixedDurationScroller(Context context) {
        super(context);
        // 2500 ms is set once here, and no setter changes it.
        this.duration = 2500;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy), new Integer(duration)}, this, patchRedirect, false, 19587, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The caller's duration is discarded, so a request for 300 ms still takes 2500 ms.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 19588, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without this override the four-argument form would use Scroller's own default duration
        // instead of the fixed one.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
