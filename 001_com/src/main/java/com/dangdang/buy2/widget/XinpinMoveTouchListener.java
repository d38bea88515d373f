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
            // Action 0 is ACTION_DOWN. The touch point and the scroll offset are stored because
            // every move is applied relative to both.
            case 0:
                this.moveView.downX = (int) event.getRawX();
                this.moveView.downY = (int) event.getRawY();
                this.moveView.startScrollX = this.moveView.getScrollX();
                this.moveView.startScrollY = this.moveView.getScrollY();
                break;
            // Action 1 is ACTION_UP, which ends the drag.
            case 1:
                boolean move = this.moveView.isMoving;
                this.moveView.isMoving = false;
                break;
            // Action 2 is ACTION_MOVE.
            case 2:
                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();
                // 移动距离小于20像素时不视为拖动
                if (!this.moveView.isMoving && Math.abs(eventX - this.moveView.downX) < 20 && Math.abs(eventY - this.moveView.downY) < 20) {
                    this.moveView.isMoving = false;
                } else {
                    // Stays true until ACTION_UP, even if the finger comes back within 20 px.
                    this.moveView.isMoving = true;
                }
                int disX = eventX - this.moveView.downX;
                int disY = eventY - this.moveView.downY;
                if (this.moveView.isMoving) {
                    // Scroll runs opposite to the finger, e.g. from scroll 0, dragging 50 px right
                    // gives scrollX -50, which then clamps to 0.
                    int scrollX = this.moveView.startScrollX - disX;
                    int scrollY = this.moveView.startScrollY - disY;
                    // X is kept between 0 and width minus content width. The upper check runs
                    // last, so it wins when that bound is below 0.
                    if (scrollX <= 0) {
                        scrollX = 0;
                    }
                    if (scrollX >= this.moveView.getWidth() - this.moveView.contentView.getWidth()) {
                        scrollX = this.moveView.getWidth() - this.moveView.contentView.getWidth();
                    }
                    // Y is kept between contentView bottom minus height and contentView top. The
                    // top check runs last, so it wins.
                    if (scrollY <= this.moveView.contentView.getBottom() - this.moveView.getHeight()) {
                        scrollY = this.moveView.contentView.getBottom() - this.moveView.getHeight();
                    }
                    if (scrollY >= this.moveView.contentView.getTop()) {
                        scrollY = this.moveView.contentView.getTop();
                    }
                    this.moveView.scrollTo(scrollX, scrollY);
                    break;
                }
                break;
        }
        // Always consumes the event, so the view's own click handling never receives it.
        return true;
    }
}
