/*
 * ViewPager whose touch handlers return the scrollLocked flag instead of calling the base
 * implementation, so finger drags never turn pages; pages can still change through calls such as
 * setCurrentItem.
 */
package com.dangdang.buy2.secondkill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 禁止左右滑动的ViewPager
 */
public class CustomScrollViewPager extends ViewPager {

    public CustomScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    //禁止滑动 聚焦的操作
    private boolean scrollLocked = false;

    //禁止滑动
    public final void allowScroll() {
        // Clearing the flag makes both touch handlers return false, passing touches on to the
        // page's children.
        scrollLocked = false;
    }
    /**
     * 是否拦截
     * 拦截:会走到自己的onTouchEvent方法里面来
     * 不拦截:事件传递给子孩子
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // False lets taps reach the children; true would route the gesture to onTouchEvent here.
        return scrollLocked;
    }

    /**
     * 是否消费事件： true:消费，不再向下传递
     * 不消费：传递给父亲
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Base drag handling is never invoked, so neither return value produces a swipe.
        return scrollLocked;
    }
}
