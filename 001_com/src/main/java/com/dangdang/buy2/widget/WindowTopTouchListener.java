/*
 * Routes touches on a WindowTopView. Releasing after a scroll snaps the view to one side. Every
 * other event goes to the view's gesture detector, whose callbacks drive the drag.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 顶层容器手势触摸事件监听器
 * 
 */
public final class WindowTopTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final WindowTopView topView;

    WindowTopTouchListener(WindowTopView view) {
        this.topView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 26175, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // flagged comes from the gesture listener's onScroll. A positive offset animates to
        // +width, and zero or negative to -width. For example, width 1000 and scrollX -300 run
        // -700 more. The up event is consumed here.
        if (topView.flagged && event.getAction() == MotionEvent.ACTION_UP) {
            int curX = topView.getScrollX();
            if (curX > 0) {
                topView.scroller.startScroll(curX, 0, topView.getWidth() - curX, 0);
                return true;
            } else if (curX <= 0) {
                topView.scroller.startScroll(curX, 0, -topView.getWidth() - curX, 0);
                return true;
            }
        }
        return topView.gestureDetector.onTouchEvent(event);
    }
}
