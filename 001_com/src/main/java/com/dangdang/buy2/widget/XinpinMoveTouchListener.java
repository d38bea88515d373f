/*
 * Lets the user drag a child view, movedView, around inside an XinpinMoveView by scrolling the
 * container. Down records the raw touch point and the current scroll. Move turns the distance from
 * that point into a clamped scrollTo once dragging has begun, and up clears dragging. The method
 * always returns true, so the view consumes every event of the gesture.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 可移动容器的手势触摸事件监听器
 * 
 */
public final class XinpinMoveTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final XinpinMoveView moveView;

    XinpinMoveTouchListener(XinpinMoveView moveView) {
        this.moveView = moveView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 26179, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        switch (event.getAction()) {
            // Cases 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE. Cancel and
            // other actions pass through the switch without changing state.
            case 0:
                this.moveView.lastX = (int) event.getRawX();
                this.moveView.lastY = (int) event.getRawY();
                this.moveView.startX = this.moveView.getScrollX();
                this.moveView.startY = this.moveView.getScrollY();
                break;
            case 1:
                boolean move = this.moveView.dragging;
                this.moveView.dragging = false;
                break;
            case 2:
                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();
                // 移动距离小于20像素时不视为拖动
                if (!this.moveView.dragging && Math.abs(eventX - this.moveView.lastX) < 20 && Math.abs(eventY - this.moveView.lastY) < 20) {
                    this.moveView.dragging = false;
                } else {
                    this.moveView.dragging = true;
                }
                // lastX and lastY are not updated during moves, so the distance is the total from
                // the down point and the scroll is set absolutely from startX and startY.
                int disX = eventX - this.moveView.lastX;
                int disY = eventY - this.moveView.lastY;
                if (this.moveView.dragging) {
                    // The scroll moves opposite to the finger: startX 500 and a 100 px drag right
                    // give scrollX 400. X is then held between 0 and the container width minus
                    // movedView's width, for example 0 to 900 for widths 1080 and 180.
                    int scrollX = this.moveView.startX - disX;
                    int scrollY = this.moveView.startY - disY;
                    if (scrollX <= 0) {
                        scrollX = 0;
                    }
                    if (scrollX >= this.moveView.getWidth() - this.moveView.movedView.getWidth()) {
                        scrollX = this.moveView.getWidth() - this.moveView.movedView.getWidth();
                    }
                    // Y is kept between movedView bottom minus height and movedView top. The
                    // top check runs last, so it wins.
                    if (scrollY <= this.moveView.movedView.getBottom() - this.moveView.getHeight()) {
                        scrollY = this.moveView.movedView.getBottom() - this.moveView.getHeight();
                    }
                    if (scrollY >= this.moveView.movedView.getTop()) {
                        scrollY = this.moveView.movedView.getTop();
                    }
                    this.moveView.scrollTo(scrollX, scrollY);
                    break;
                }
                break;
        }
        return true;
    }
}
