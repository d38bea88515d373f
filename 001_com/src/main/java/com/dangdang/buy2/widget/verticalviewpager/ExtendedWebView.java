/*
 * A WebView that steers whether its ancestors may intercept its touch events, then always hands
 * the event to the WebView's own handling. Gestures with two or more pointers ask the parent not
 * to intercept. A single-pointer move releases the grandparent instead, and lifting or cancelling
 * releases the parent.
 */
package com.dangdang.buy2.widget.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {
    private boolean interceptLocked = false;


    /**
     * downX is overwritten with the x of each ACTION_DOWN.
     */
    float offsetY = 0, downX = 0;

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 锁定事件拦截
     */
    public final void lockIntercept() {
        interceptLocked = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();

                if (event.getPointerCount() >= 2) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the request at the end of a gesture lets the parent intercept the next
                // one.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            default:
                break;
        }

        // The result comes from WebView itself, so scrolling and zooming inside the page still
        // run.
        return super.dispatchTouchEvent(event);
    }
}
