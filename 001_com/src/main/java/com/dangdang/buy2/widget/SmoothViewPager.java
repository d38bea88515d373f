/*
 * A ViewPager that claims horizontal drags early. Once the finger's x moves more than 10 pixels
 * from the last position it recorded, it intercepts the touch stream itself instead of asking
 * ViewPager's own logic.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SmoothViewPager extends ViewPager {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * X of the last event handed to ViewPager's interception. It is reset on every ACTION_DOWN.
     */
    private int lastTouchX = 0;

    public SmoothViewPager(Context context) {
        super(context);
    }

    public SmoothViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeRedirect, false, 25975, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Example: a down at x=100 records 100. A move to 108 (difference 8) still defers to
        // ViewPager and records 108. A move to 120 (difference 12) returns true and leaves
        // lastTouchX at 108.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || Math.abs(((int) motionEvent.getX()) - this.lastTouchX) <= 10) {
            this.lastTouchX = (int) motionEvent.getX();
            return super.onInterceptTouchEvent(motionEvent);
        }
        return true;
    }
}
