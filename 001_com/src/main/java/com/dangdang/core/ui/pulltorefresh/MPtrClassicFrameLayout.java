/*
 * PtrFrameLayout that, once horizontal-move detection is on, checks the direction of each gesture
 * and sends drags judged horizontal straight to the child views. disableWhenHorizontalMove sets
 * the flag and the paging touch slop, and dispatchTouchEvent uses them together with the down
 * point it records.
 */
package com.dangdang.core.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MPtrClassicFrameLayout extends PtrFrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float downX;
    private float downY;
    private boolean horizontalMoveDisabled;
    private boolean isDragging;
    /**
     * Paging touch slop in pixels. It is set only when detection is turned on, and it is read only
     * in that state.
     */
    private int touchSlop;

    public MPtrClassicFrameLayout(Context context) {
        super(context);
    }

    public MPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void disableWhenHorizontalMove(boolean disable) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(disable ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 24685, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.disableWhenHorizontalMove(disable);
        this.horizontalMoveDisabled = disable;
        if (this.horizontalMoveDisabled) {
            this.touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 24686, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (!this.horizontalMoveDisabled) {
            return super.dispatchTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.downY = ev.getY();
                    this.downX = ev.getX();
                    // Each new gesture starts out as not horizontal, and its down point is the
                    // origin for the distance checks.
                    this.isDragging = false;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.isDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.isDragging = true;
                    float currentY = ev.getY();
                    float currentX = ev.getX();
                    float xDiff = Math.abs(currentX - this.downX);
                    float yDiff = Math.abs(currentY - this.downY);
                    // A move counts as horizontal when the x travel passes the slop and is more
                    // than half the y travel; otherwise, y travel past the slop makes it vertical.
                    // Example: with slop 16, dx 30 and dy 40, 30 > 20, so the move is horizontal.
                    // A move still within the slop in both directions keeps the true set just
                    // above.
                    if (xDiff > ((float) this.touchSlop) && xDiff > yDiff / 2.0f) {
                        this.isDragging = true;
                        break;
                    } else if (yDiff > ((float) this.touchSlop)) {
                        this.isDragging = false;
                        break;
                    }
                    break;
            }
            // Horizontal drags bypass the pull-to-refresh handling
            if (this.isDragging) {
                return dispatchTouchEventSupper(ev);
            }
            return super.dispatchTouchEvent(ev);
        }
    }
}
