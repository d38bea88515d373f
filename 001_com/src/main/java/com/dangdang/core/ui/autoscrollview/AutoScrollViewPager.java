/*
 * Pages a ViewPager automatically: a Handler posts message 0 after intervalMillis, and each
 * delivery calls scrollToNextPage with the scroller's duration factor set to scrollFactor, then
 * sets it to resetFactor and posts the next message while started is true. init runs from both
 * constructors; it creates that handler and swaps ViewPager's private scroller for a
 * DurationScaleScroller by reflection. Touch dispatch can pause the timer from a down until the
 * matching up or cancel. For border modes 1 and 2 it also reacts to drags past the first or last
 * page. destroy stops the timer and drops the handler and scroller, after which start and stop
 * throw.
 */
package com.dangdang.core.ui.autoscrollview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {
    public static ChangeQuickRedirect patchRedirect;
    private Handler handler;
    /**
     * Delay in milliseconds before the first automatic page change and between each later one.
     */
    private long intervalMillis = 2000;
    /**
     * 0 moves to the previous page; any other value moves to the next.
     */
    private int direction = 1;
    /**
     * When false, scrollToNextPage stops at either end instead of wrapping around.
     */
    private boolean loop = true;
    private boolean pauseOnTouch = false;
    /**
     * 1 or 2 turns on the edge handling in dispatchTouchEvent; any other value, such as the
     * default 0, skips it.
     */
    private int borderMode = 0;
    /**
     * Animation flag for wrap-around jumps and the mode-1 edge jump; ordinary one-page steps
     * always animate.
     */
    private boolean smoothScroll = true;
    /**
     * Handed to the scroller just before each automatic page change.
     */
    private double scrollFactor = 1;
    /**
     * Handed to the scroller right after each automatic change, so scrolls between ticks run with
     * this factor.
     */
    private double resetFactor = 1;
    private boolean started = false;
    /**
     * Set only when a touch down stopped a running timer, so the matching up restarts only what
     * the touch paused.
     */
    private boolean pausedByTouch = false;
    /**
     * Latest and initial x of the current gesture, compared to tell which way the finger has
     * moved.
     */
    private float lastX = 0.0F;
    private float downX = 0.0F;
    private DurationScaleScroller scroller = null;

    public AutoScrollViewPager(Context paramContext) {
        super(paramContext);
        init();
    }

    public AutoScrollViewPager(Context paramContext,
                               AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init();
    }

    private void init() {
        // If PatchProxy reports the call as supported, the body is skipped and, for methods with a
        // result, the patch's result is returned; many methods here open with the same guard.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24425,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If a handler already exists, its pending tick is cancelled instead of creating a second
        // handler. The no-argument Handler constructor binds to the calling thread's Looper and
        // throws if that thread has none.
        if (this.handler != null) {
            this.handler.removeMessages(0);
        } else {
            this.handler = new ScrollHandler((byte) 0);
        }
        replaceScroller();
    }

    public final void startAutoScroll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24426,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Throws once destroy has cleared the handler. Otherwise any pending tick is replaced by
        // one due intervalMillis from now, so repeated calls restart the wait rather than stack
        // ticks.
        this.started = true;
        if (handler == null) {
            throw new RuntimeException("auto handler already destory");
        }
        scheduleNext(this.intervalMillis);
    }

    public final void stopAutoScroll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24428,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing started stops the handler from rescheduling, and removing message 0 drops the
        // pending tick; throws after destroy.
        this.started = false;

        if (handler == null) {
            throw new RuntimeException("auto handler already destory");
        }
        handler.removeMessages(0);
    }

    public final void doubleResetSpeed() {
        // Sets the factor applied after each automatic change to 2.0; nothing in this class sets
        // it back.
        resetFactor = 2.0D;
    }

    public final void doubleScrollSpeed() {
        scrollFactor = 2.0D;
    }

    public final void setScrollFactor(double factor) {
        scrollFactor = factor;
    }

    /** The wrap from the last page to the first (and back) animates. */
    public final void enableBorderAnimation() {
        smoothScroll = true;
    }

    public final boolean isAutoScrolling() {
        return started;
    }

    private void scheduleNext(long paramLong) {
        if (PatchProxy.proxy(new Object[]{new Long(paramLong)}, this,
                patchRedirect, false, 24429, new Class[]{Long.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Removing message 0 first keeps at most one tick queued; does nothing once destroy has
        // nulled the handler.
        if (handler != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, paramLong);
        }
    }

    private void replaceScroller() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect,
                false, 24430, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Reads ViewPager's private mScroller and static sInterpolator fields; the static one is
        // read with a null receiver, so the new scroller keeps ViewPager's interpolator. If
        // reflection fails, the trace is printed and scroller stays null, and handleMessage then
        // neither pages nor reschedules, so automatic paging halts at the first tick.
        try {
            Field localField1 = ViewPager.class
                    .getDeclaredField("mScroller");
            localField1.setAccessible(true);
            Field localField2 = ViewPager.class
                    .getDeclaredField("sInterpolator");
            localField2.setAccessible(true);
            scroller = new DurationScaleScroller(getContext(),
                    (Interpolator) localField2.get(null));
            localField1.set(this, this.scroller);
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public final void scrollToNextPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24431, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Does nothing without an adapter or with fewer than two pages. With 3 pages, going
        // forward from page 2 gives i = 3, which equals the count, so with loop on the pager jumps
        // to page 0 using smoothScroll. Going back from page 0 gives -1 and jumps to page 2. With
        // loop off, both cases leave the page unchanged.
        PagerAdapter localPagerAdapter = getAdapter();
        int i = getCurrentItem();
        if (localPagerAdapter != null) {
            int j = localPagerAdapter.getCount();
            if (j <= 1) {
                return;
            }
            if (direction == 0) {
                i = i - 1;
            } else {
                i = i + 1;
            }
            if (i < 0) {
                if (loop) {
                    setCurrentItem(j - 1, smoothScroll);
                }
            } else if (i == j) {
                if (loop) {
                    setCurrentItem(0, smoothScroll);
                }
            } else {
                // Steps inside the range always animate, whatever smoothScroll holds.
                setCurrentItem(i, true);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramMotionEvent}, this, patchRedirect, false, 24432, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        int i = MotionEventCompat.getActionMasked(paramMotionEvent);
        // A down while running (masked action 0) stops the timer and sets pausedByTouch; up or
        // cancel restarts the timer only if that flag is set.
        if (pauseOnTouch) {
            if ((i == 0) && (this.started)) {
                this.pausedByTouch = true;
                stopAutoScroll();
            }
            if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) || (paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL)) {
                if (pausedByTouch) {
                    pausedByTouch = false;
                    startAutoScroll();
                }
            }
        }
        if ((this.borderMode == 2) || (this.borderMode == 1)) {
            try {
                this.lastX = paramMotionEvent.getX();
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.downX = this.lastX;
            }
            int k = getCurrentItem();
            PagerAdapter localPagerAdapter = getAdapter();
            int j;
            if (localPagerAdapter == null) {
                j = 0;
            } else {
                j = localPagerAdapter.getCount();
            }
            // True on page 0 when the finger has not moved left of its down point, or on the last
            // page when it has not moved right of it, that is, a drag beyond an edge.
            if (((k == 0) && (this.downX <= this.lastX)) || ((k == j - 1) && (this.downX >= this.lastX))) {
                // Mode 2 allows the parent to intercept the drag. Mode 1 jumps to the mirrored
                // page j - k - 1 (with 5 pages, from page 0 to page 4 or from page 4 to page 0)
                // and stops the parent from intercepting.
                if (this.borderMode == 2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    if (j > 1) {
                        setCurrentItem(j - k - 1, smoothScroll);
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return super.dispatchTouchEvent(paramMotionEvent);
            }
        }
        return super.dispatchTouchEvent(paramMotionEvent);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent paramMotionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramMotionEvent}, this, patchRedirect, false, 24433, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return super.onInterceptHoverEvent(paramMotionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        // Any Throwable from ViewPager's handling is swallowed, and the event is then reported as
        // not intercepted.
        try {
            return super.onInterceptTouchEvent(paramMotionEvent);
        } catch (Throwable localThrowable) {
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramMotionEvent}, this, patchRedirect, false, 24434, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Any Throwable from ViewPager's handling is swallowed, and the event is then reported as
        // not consumed.
        try {
            return super.onTouchEvent(paramMotionEvent);
        } catch (Throwable localThrowable) {
        }
        return false;
    }

    public final void setInterval(long paramLong) {
        intervalMillis = paramLong;
    }

    public final void enableLoop() {
        loop = true;
    }

    public final void enablePauseOnTouch
            () {
        pauseOnTouch = true;
    }

    public final void destroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After this, startAutoScroll and stopAutoScroll throw, and scheduleNext does nothing.
        stopAutoScroll();
        scroller = null;
        handler = null;
    }

    /**
     * Inner class, so it reads and drives the pager's fields directly; the byte constructor only
     * forwards to the private one.
     */
    private final class ScrollHandler extends Handler {
        private ScrollHandler() {
        }

        ScrollHandler(byte b) {
            this();
        }

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void handleMessage(Message paramMessage) {
            if (PatchProxy.proxy(new Object[]{paramMessage}, this, patchRedirect, false, 24436, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(paramMessage);
            // Only message 0 is handled, and only while a scroller exists. scrollFactor applies
            // only around this one scroll, and resetFactor is set right after. Rescheduling checks
            // started, so stopAutoScroll ends the loop.
            if ((paramMessage.what == 0) && (scroller != null)) {
                scroller.setScrollDurationFactor(scrollFactor);
                scrollToNextPage();
                scroller.setScrollDurationFactor(resetFactor);
                if (started) {
                    scheduleNext(intervalMillis);
                }
            }
        }
    }
}
