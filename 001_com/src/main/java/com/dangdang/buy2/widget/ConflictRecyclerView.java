/*
 * Resolves touch conflicts between this RecyclerView and a scrolling parent by deciding, event by
 * event, whether the parent may intercept. It keeps the previous touch position in lastX and lastY
 * and compares each move against it, keeping mostly horizontal drags for itself and releasing
 * mostly vertical ones to the parent.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * description:处理recyclerview与父容器的滑动冲突
 *
 */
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 24752, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        int currentX = (int) ev.getX();
        int currentY = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // On touch-down the drag direction is still unknown, so the parent is blocked from
                // intercepting until the first move decides.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Worked example: a move from (100, 50) to (108, 53) gives deltaX 8 and deltaY 3,
                // so the parent stays blocked; deltas of (2, 9) let it intercept, and equal deltas
                // also go to the parent.
                int deltaX = currentX - lastX;
                int deltaY = currentY - lastY;
                // 横向滑动时不让父容器拦截
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
        }
        // Updated for every action, including DOWN, so the first MOVE measures from the touch-down
        // point rather than from an earlier gesture.
        lastX = currentX;
        lastY = currentY;
        return super.dispatchTouchEvent(ev);
    }

}
