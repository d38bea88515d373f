/*
 * A ViewPager whose page changes animate with an accelerating curve for a fixed time. Each
 * constructor swaps the pager's scroller for FixedDurationScroller before the pager is used. That
 * scroller overrides startScroll and ignores the duration the pager asks for.
 */
package com.dangdang.buy2.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class PickViewPager extends ViewPager {
    public static ChangeQuickRedirect quickRedirect;

    public PickViewPager(@NonNull Context context) {
        super(context);
        initScroller();
    }

    public PickViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    // Replaces ViewPager's private scroller through reflection
    private void initScroller() {
        // If the field lookup or set throws, the error is printed and the pager keeps its default
        // scroller, so paging still works with stock timing.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7180, new Class[0], Void.TYPE).isSupported) {
            try {
                Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                mScroller.set(this, new FixedDurationScroller(getContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class FixedDurationScroller extends Scroller {
        public static ChangeQuickRedirect quickRedirect;

        public FixedDurationScroller(Context context) {
            // AccelerateInterpolator starts slowly and speeds up toward the end of each scroll.
            super(context, new AccelerateInterpolator());
        }

        // Every scroll runs for 300 ms regardless of the requested duration
        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            if (!PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy), new Integer(duration)}, this, quickRedirect, false, 7181, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                // Start point and distance pass through unchanged; a page change the pager would
                // animate over 600 ms, or over 100 ms, still takes 300.
                super.startScroll(startX, startY, dx, dy, 300);
            }
        }
    }
}
