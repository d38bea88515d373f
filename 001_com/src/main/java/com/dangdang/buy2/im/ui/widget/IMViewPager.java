/*
 * Makes a ViewPager share touch gestures with its parent by deciding, move by move, whether the
 * parent may intercept. A down event blocks interception and records the raw position. Each move
 * compares horizontal and vertical travel since the previous event and lets the parent intercept
 * only when the vertical travel is larger. The event then continues to normal ViewPager dispatch.
 */
package com.dangdang.buy2.im.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IMViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw screen coordinates of the previous down or move event, used as the origin for the next
     * move's deltas.
     */
    private int lastX;
    private int lastY;

    public IMViewPager(@NonNull Context context) {
        super(context);
    }

    public IMViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 13034, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        int action = ev.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Example: a move of 3 px across and 10 px down hands interception back to the
                // parent. A move of 10 across and 3 down, or an equal split, keeps it blocked.
                if (Math.abs(rawX - this.lastX) + 0 < Math.abs(rawY - this.lastY) + 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Updating the origin on each move makes the test use each step's delta, not the
                // total travel since the down event.
                this.lastX = rawX;
                this.lastY = rawY;
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
            this.lastX = rawX;
            this.lastY = rawY;
        }
        return super.dispatchTouchEvent(ev);
    }
}
