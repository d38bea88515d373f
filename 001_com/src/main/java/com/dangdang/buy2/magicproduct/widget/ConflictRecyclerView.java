/*
 * RecyclerView that decides, on each touch move, whether its parent may take over the gesture. On
 * a down event it blocks parent interception. On each move it keeps blocking while the motion
 * since the last event is more horizontal than vertical, and otherwise lets the parent intercept.
 * lastX and lastY hold the previous event's position and are updated after every event.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ConflictRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect patchRedirect;
    private int lastX;
    private int lastY;

    public ConflictRecyclerView(Context context) {
        this(context, null);
    }

    public ConflictRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConflictRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 14370, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Coordinates are cut to whole pixels relative to this view.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocking on down keeps the parent from taking the first move before its
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                final int deltaX = x - lastX;
                final int deltaY = y - lastY;
                // From (100, 200) to (112, 205), dx 12 beats dy 5 and the parent stays blocked.
                // Equal deltas such as 5 and 5 count as vertical and free the parent.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // Updated after the switch, so each move is measured from the event just before it and a
        // down resets the baseline.
        lastX = x;
        lastY = y;
        // The base dispatch runs for every event, so the list still handles its own scrolling and
        // clicks.
        return super.dispatchTouchEvent(event);
    }
}
