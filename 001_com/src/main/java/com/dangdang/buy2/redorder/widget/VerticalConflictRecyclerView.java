/*
 * Extends MaxHeightRecyclerView to settle touch conflicts with a scrolling parent. On every touch
 * event it decides whether the parent may intercept. A down always blocks interception. A move
 * keeps blocking only while the gesture is mostly vertical and this list can still scroll in that
 * direction. lastX and lastY hold the previous event's position, so each move is compared with the
 * event just before it, not with the down point.
 */
package com.dangdang.buy2.redorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dangdang.buy2.checkout.widget.MaxHeightRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VerticalConflictRecyclerView extends MaxHeightRecyclerView {

    private int lastX, lastY;
    public static ChangeQuickRedirect patchRedirect80;
    public VerticalConflictRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalConflictRecyclerView(Context context) {
        super(context);
    }

    public VerticalConflictRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect80, false, 22322, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Coordinates are relative to this view and truncated to whole pixels.
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocking at down makes sure the list receives the following moves before the
                // drag direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //竖向滑动时，本列表还能朝该方向滚动则不让父元素拦截，否则交给父元素处理
                int deltaX = currentX - lastX;
                int deltaY = currentY - lastY;
                // Equal horizontal and vertical deltas count as horizontal and release the parent.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    // deltaY >= 0 is a downward finger move, which scrolls content toward the top,
                    // hence canScrollVertically(-1). For example, at the top of the list a
                    // downward drag hands the gesture to the parent. A zero delta takes this
                    // branch.
                    if (deltaY >= 0) {
                        if (canScrollVertically(-1)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        if (canScrollVertically(1)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                          getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }

                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            // Up and cancel leave the flag as it is. The next down sets it again.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Updated on every action, including down, so the first move is measured from the down
        // point.
        lastX = currentX;
        lastY = currentY;
        // After the decision, the event goes through normal dispatch so the list still scrolls
        // itself.
        return super.dispatchTouchEvent(event);
    }
}
