/*
 * Extends the core VerticalViewPager so that, while a disallow-intercept request is active, events
 * with more than one pointer are dispatched with interception re-allowed and then disallowed again
 * afterwards. The overridden requestDisallowInterceptTouchEvent records every request in
 * multiTouchActive, whether it comes from a child or from dispatchTouchEvent itself.
 */
package com.dangdang.buy2.widget.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dangdang.core.log.AppLogger;

public class MultiTouchVerticalViewPager extends com.dangdang.core.ui.verticalviewpager.VerticalViewPager {

    private boolean multiTouchActive = false;

    public MultiTouchVerticalViewPager(Context context) {
        super(context);

    }

    public MultiTouchVerticalViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        //当event为多点触摸,且之前已经开启了多点触摸的拦截锁
        if ((ev.getPointerCount() > 1) && multiTouchActive) {
            try {
                //先解除拦截再分发
                requestDisallowInterceptTouchEvent(false);
                result = super.dispatchTouchEvent(ev);
                // 添加多点触摸拦截,父类无法干扰event
                requestDisallowInterceptTouchEvent(true);
            } catch (Exception e) {
                // The exception is logged and swallowed, and false is returned. If it is thrown
                // before the request is set again, multiTouchActive stays false.
                AppLogger.debug("ShopApp", e.getMessage());
            }
        } else {
            result = super.dispatchTouchEvent(ev);
        }
        return result;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        // The flag is set before forwarding, so it always matches the most recent request.
        multiTouchActive = b;
        super.requestDisallowInterceptTouchEvent(b);

    }

}
