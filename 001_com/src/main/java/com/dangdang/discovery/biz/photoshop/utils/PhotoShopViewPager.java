/*
 * A ViewPager whose paging can be switched off, and which leaves drags over a
 * ManualSlideProgressBar to that child.
 */
package com.dangdang.discovery.biz.photoshop.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.widget.ManualSlideProgressBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PhotoShopViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to true, so paging works until setSwipeEnabled(false) is called.
     */
    private Boolean swipeEnabled = true;

    public PhotoShopViewPager(Context context) {
        super(context);
    }

    public PhotoShopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { event }, this, changeQuickRedirect, false, 26982, new Class[] { MotionEvent.class }, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // 处理是否滑动
        return !swipeEnabled || super.onTouchEvent(event);
    }

    public final void setSwipeEnabled(Boolean swipeEnabled) {

        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { v, checkV ? (byte) 1 : (byte) 0, dx, x, y }, this, changeQuickRedirect, false, 26983, new Class[] { View.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Returning true tells ViewPager that the child can scroll, so a drag starting on the
        // progress bar moves the bar instead of the page. The pager itself is excluded from this
        // check.
        if (v != this && (v instanceof ManualSlideProgressBar)) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
