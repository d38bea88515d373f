/*
 * A ViewPager whose finger swiping can be switched off at run time through setScrollDisabled,
 * while setCurrentItem and scrollTo keep working so code can still change pages. The flag starts
 * false, so the pager swipes like a stock one until told otherwise. Both touch methods read the
 * flag on every event, so a change takes effect from the next event. Every override first asks
 * PatchProxy with its own number and, when that reports isSupported, returns the redirected result
 * instead of running its body.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NoScrollViewPager extends ViewPager {
    public static ChangeQuickRedirect redirectPatch;
    private boolean scrollDisabled;

    public NoScrollViewPager(Context context) {
        super(context);
        this.scrollDisabled = false;
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollDisabled = false;
    }

    public final void setScrollDisabled(boolean disabled) {
        this.scrollDisabled = disabled;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (PatchProxy.proxy(new Object[]{x, y}, this, redirectPatch, false, 25658, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, redirectPatch, false, 25659, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // When disabled, the && short-circuits so the ViewPager never sees the event, and
        // returning false tells the parent the event was not consumed.
        return (!this.scrollDisabled) && (super.onTouchEvent(event));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, redirectPatch, false, 25660, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Returning false leaves the gesture to child views instead of letting the pager take it
        // as a page swipe.
        if (this.scrollDisabled) {
            return false;
        }
        // An exception thrown while the stock pager inspects the event is printed and treated as
        // not intercepted.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The boolean goes to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{item, smoothScroll ? (byte) 1 : (byte) 0}, this, redirectPatch, false, 25661, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        if (PatchProxy.proxy(new Object[]{item}, this, redirectPatch, false, 25662, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setCurrentItem(item);
    }
}
