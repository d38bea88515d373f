/*
 * Keeps the nearest ViewPager ancestor from taking touch events that land on this RecyclerView, so
 * swipes inside the list move its items instead of the page. On every dispatched event,
 * getViewPager walks up the parent chain to the first ViewPager. If one is found it is told not to
 * intercept, then the event goes on as usual.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 类描述： 自定义 recyclerview，处理嵌套在viewpager中不能滑动item的情况。
 */

public class RichCustomRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RichCustomRecyclerView(Context context) {
        super(context);
    }

    public RichCustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichCustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 嵌套在viewpager中，顾禁止父容器拦截事件处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 33266, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The search starts at the direct parent and runs again for every event, so a list moved
        // under a different pager picks it up.
        ViewParent viewParent = getViewPager(getParent());
        // A null result fails the instanceof test, so a list with no ViewPager above it dispatches
        // events unchanged.
        if (viewParent instanceof ViewPager) {
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    private ViewParent getViewPager(ViewParent parent) {
        while (true) {
            // The PatchProxy check runs on every step of the walk, so a patch can return a result
            // from any level.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 33267, new Class[]{ViewParent.class}, ViewParent.class);
            if (result.isSupported) {
                return (ViewParent) result.result;
            }
            // 没有viewpager祖先时返回null
            if (parent == null || parent instanceof ViewPager) {
                return parent;
            }
            // Goes one level up. The loop ends at a ViewPager or at the top of the hierarchy,
            // where getParent gives null.
            parent = parent.getParent();
        }
    }
}
