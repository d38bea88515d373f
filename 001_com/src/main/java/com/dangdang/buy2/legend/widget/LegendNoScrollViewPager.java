/*
 * A ViewPager that, once past its first page, asks its parent not to intercept the current
 * gesture. A scrolling parent can therefore take over swipes only while page 0 is showing.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LegendNoScrollViewPager extends ViewPager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public LegendNoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public LegendNoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 17535, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // 不在第一页时，禁止父控件拦截触摸事件
        if (getCurrentItem() > 0) {
            // Android clears this request on each new ACTION_DOWN, so it is repeated for every
            // gesture. The pager's own interception is still decided by ViewPager.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
