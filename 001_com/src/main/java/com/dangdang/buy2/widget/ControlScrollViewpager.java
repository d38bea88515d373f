/*
 * A ViewPager that can suppress scrolling and that catches exceptions thrown by its own touch
 * handling. scrollTo only moves the pager while scrollEnabled is true, and both touch callbacks
 * fall back to false when the superclass throws, so a failing event ends as not intercepted or not
 * consumed instead of propagating.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 可控制滚动的Viewpager，并吞掉触摸处理中的异常
 *
 */
public class ControlScrollViewpager extends ViewPager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts true, so by default scrollTo behaves like a plain ViewPager.
     */
    private boolean scrollEnabled = true;

    private boolean isSettingItem; //是否是通过调用setCurrentItem()来切换Viewpager的item

    public ControlScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (PatchProxy.proxy(new Object[]{x, y}, this, patchRedirect, false, 24756, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // With scrollEnabled false, every scrollTo call is dropped and the content offset stays
        // unchanged.
        if (scrollEnabled) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 24757, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 24758, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        try {
            return super.onTouchEvent(event);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 24759, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        isSettingItem = true;
        super.setCurrentItem(item);
    }
}
