/*
 * A ListView that reports the vertical finger distance between successive touch move events to an
 * optional listener, while scrolling itself stays with ListView. A down event seen in
 * onInterceptTouchEvent seeds lastY. Each move in onTouchEvent then sends lastY minus the new y
 * and stores the new y as lastY.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ChicNowListView extends ListView {

    public final void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private ScrollListener scrollListener;
    private float currentY;
    private float lastY;

    public ChicNowListView(Context context) {
        super(context);
    }

    public ChicNowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChicNowListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                currentY = event.getY();
                // A lastY of exactly 0 counts as unset and skips the report; dragging from y 200
                // to 180 reports 20, so positive values mean the finger moved up.
                if (scrollListener != null && lastY != 0) {
                    scrollListener.onScrolled(lastY - currentY);
                }
                lastY = currentY;
                break;
        }
        return super.onTouchEvent(event);
    }

    public static interface ScrollListener {
        /**
         * The value is a distance in view pixels between two move events, not a rate over time.
         */
        public void onScrolled(float velocity);
    }
}
