/*
 * A ListView that stops intercepting touches once a gesture has moved further sideways than up and
 * down, which leaves the touch stream to the child under the finger. From each ACTION_DOWN it adds
 * up the absolute x and y steps in four fields and compares the two totals on every move. Every
 * other case goes to the normal ListView interception.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IgnoreHorizontalListView extends ListView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These four fields hold the last touch position and the running absolute distance of the
     * current gesture.
     */
    private float lastX;
    private float lastY;
    private float totalDeltaX;
    private float totalDeltaY;

    public IgnoreHorizontalListView(Context context) {
        super(context);
    }

    public IgnoreHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IgnoreHorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 25226, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals restart at each down, so a gesture never inherits the distance of the
                // previous one.
                this.totalDeltaY = 0.0f;
                this.totalDeltaX = 0.0f;
                this.lastX = event.getX();
                this.lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                this.totalDeltaX += Math.abs(currentX - this.lastX);
                this.totalDeltaY += Math.abs(currentY - this.lastY);
                this.lastX = currentX;
                this.lastY = currentY;
                // Example: steps of (6,2) then (5,4) give totals of 11 and 6, so the list returns
                // false and the child keeps the sideways drag. A tie falls through to the
                // ListView.
                if (this.totalDeltaX > this.totalDeltaY) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
