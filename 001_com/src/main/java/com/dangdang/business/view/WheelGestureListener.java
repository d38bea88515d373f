/*
 * Gesture callbacks that drive a WheelView: a touch-down stops a running scroll, a drag moves the
 * wheel by the finger's vertical distance, and a fling starts the wheel's scroller. It reads and
 * writes the wheel's scroller, lastScrollY and scroll flag directly, sharing lastScrollY with
 * WheelScrollHandler, which turns scroller positions into deltas.
 */
package com.dangdang.business.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;


    WheelGestureListener(WheelView wheelView) {
        super();
        this.wheelView = wheelView;
    }

    final WheelView wheelView;

    @Override
    public final boolean onDown(MotionEvent e) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 2736, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }


        // The down event is consumed only when it interrupts a scroll.
        if (wheelView.isScrolling) {
            wheelView.scroller.forceFinished(true);
            wheelView.stopScrolling();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(distanceX), Float.valueOf(distanceY)}, this, changeQuickRedirect, false, 2737, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }


        WheelView.access$11800(wheelView);
        // distanceY is positive when the finger moves up, so it is negated into the scroll amount;
        // WheelScrollHandler passes its deltas to this same call.
        WheelView.access$10600(wheelView, (int) -distanceY);
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(velocityX), Float.valueOf(velocityY)}, this, changeQuickRedirect, false, 2738, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }


        // lastScrollY becomes the wheel's absolute offset, the value WheelScrollHandler diffs
        // against; e.g. item 3 with 40px rows and offset 10 gives 130.
        wheelView.lastScrollY = wheelView.currentItem * wheelView.getItemHeight() + wheelView.itemOffset;
        // A cyclic wheel gets bounds of plus and minus Integer.MAX_VALUE, leaving the fling
        // effectively unbounded; otherwise it stays between 0 and item count times item height.
        int maxY = (wheelView.isCyclic) ? 0x7FFFFFFF : wheelView.adapter.getItemsCount() * wheelView.getItemHeight();
        int minY = (wheelView.isCyclic) ? 0x80000001 : 0;
        // Velocity is negated and halved, so the fling runs in the wheel's direction at half
        // speed.
        wheelView.scroller.fling(0, wheelView.lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);

        WheelView.access$13700(wheelView);
        return true;
    }
}
