/*
 * Extends the pull-to-refresh frame so that, once horizontal moves are disabled, each touch
 * gesture is classed as horizontal or vertical from its distance to the down point. Moves judged
 * horizontal, and moves still within the touch slop, go through dispatchTouchEventSupper. Vertical
 * moves and down, up and cancel events take the normal pull-to-refresh dispatch.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 父容器
 */
public class HomePtrFrameLayout extends PtrFrameLayout {

    private float startY;
    private float startX;
    private boolean horizontalDisabled;
    private int touchSlop;
    private TouchHandler touchHandler;
    private boolean dispatchToSuper;
    private boolean dispatchLocked = false;

    public interface TouchHandler {
    }

    public HomePtrFrameLayout(Context context) {
        super(context);
    }

    public HomePtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void disableWhenHorizontalMove(boolean disable) {
        super.disableWhenHorizontalMove(disable);
        // Stores the flag and reads the paging touch slop only when enabling; otherwise touchSlop
        // keeps its earlier value, or 0.
        if (!(this.horizontalDisabled = disable)) {
            return;
        }
        touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!horizontalDisabled) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                dispatchToSuper = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dispatchToSuper = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (dispatchLocked) return false;
                // Each move starts out routed through dispatchTouchEventSupper and keeps that
                // routing while both distances stay within the slop.
                dispatchToSuper = true;
                final float endY = ev.getY();
                final float endX = ev.getX();
                float xDiff = Math.abs(endX - startX);
                float yDiff = Math.abs(endY - startY);

                // With slop 16, xDiff 20 and yDiff 30 counts as horizontal because 20 > 15, while
                // xDiff 10 and yDiff 30 counts as vertical.
                if (xDiff > touchSlop && xDiff > yDiff / 2) {
                    dispatchToSuper = true;
                } else if (yDiff > touchSlop) {
                    dispatchToSuper = false;
                }
                break;
        }
        if (dispatchToSuper) return dispatchTouchEventSupper(ev);
        return super.dispatchTouchEvent(ev);
    }
}
