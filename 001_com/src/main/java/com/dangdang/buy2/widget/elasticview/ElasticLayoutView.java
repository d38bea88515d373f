/*
 * Lets its child be pulled past its right edge. When a mostly horizontal leftward drag arrives and
 * the child can scroll no further right, the layout takes over the gesture. It then scrolls its
 * own content left by half the finger travel, up to a sixth of its width, and calls an
 * ElasticViewListener on each step. dispatchTouchEvent keeps the drag state in fields between
 * events. Lifting or cancelling snaps the content back to zero scroll; a release past a sixteenth
 * of the width also reports completion.
 */
package com.dangdang.buy2.widget.elasticview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ElasticLayoutView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    View childView;
    float lastX = 0;
    /**
     * Reference x for the next stretch step: it starts at the down point, moves to the current
     * point when stretching starts, and moves again after every step, so each step scrolls by one
     * move's travel.
     */
    float anchorX;
    float lastY = 0;
    float anchorY;
    float deltaX = 0;
    float deltaY = 0;
    /**
     * True while this layout owns the drag; it stays set across moves until a rightward move at
     * zero scroll, an up or a cancel clears it.
     */
    boolean scrolling = false;
    boolean anchored = false;
    ElasticViewListener listener;

    public ElasticLayoutView(Context context) {
        super(context);
    }

    public ElasticLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setListener(ElasticViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinishInflate() {
        // When PatchProxy reports the call as supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinishInflate();
        // More than one child throws; with none, getChildAt(0) gives null and the stretch branch
        // below can never start.
        if (getChildCount() > 1)
            throw new IllegalArgumentException("child must has one child");
        //获取视图
        childView = getChildAt(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 26531, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                anchorX = lastX;
                anchorY = lastY;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                deltaX = moveX - lastX;
                deltaY = moveY - lastY;
                lastX = moveX;
                lastY = moveY;
                // A rightward move once the content is back at zero scroll ends the stretch and
                // hands the event to the children again.
                if (scrolling && deltaX > 0 && getScrollX() <= 0) {
                    scrolling = false;
                    anchored = false;
                    return super.dispatchTouchEvent(ev);
                }
                // Stretching starts only on a move more horizontal than vertical, heading left,
                // with a child that cannot scroll further right; once it has started, every move
                // takes this branch until an exit clears scrolling.
                if (scrolling || (Math.abs(deltaY) < Math.abs(deltaX) && deltaX < 0
                        && childView != null && !childView.canScrollHorizontally(1))) {
                    //到底了，双方都锁住
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // On the first stretch step the anchor becomes the current point, so that step
                    // scrolls by zero.
                    if (!anchored) {
                        anchorX = lastX;
                        anchorY = lastY;
                        anchored = true;
                    }
                    if (listener != null) {
                        listener.onStretching();
                    }
                    scrolling = true;
                    moveX = ev.getX() - anchorX;
                    anchorX = ev.getX();
                    int currentScroll = getScrollX();
                    // Keeps scrollX under a sixth of the width: with width 600 and scrollX 90, a
                    // move of -30 becomes 90 - 100 = -10, and the halved step scrolls to 95.
                    if (currentScroll - (int) moveX >= getWidth() / 6) {
                        //最大滑动1/6
                        moveX = currentScroll - getWidth() / 6;
                    }
                    // Keeps scrollX from going below zero: with scrollX 40 and a move of +60, the
                    // move becomes 40 and the halved step scrolls back to 20.
                    if (currentScroll - (int) moveX <= 0) {
                        moveX = currentScroll;
                    }
                    scrollBy(-(int) (moveX * 0.5f), 0);
                    // Returning here consumes the move, so the children never receive it.
                    return true;
                }
                break;
            // The up branch runs the completion check and then falls through to the cancel branch,
            // so both end in the snap back.
            case MotionEvent.ACTION_UP:
                //调用拉伸完成监听
                if (scrolling && getScrollX() >= getWidth() / 16 && listener != null) {
                    listener.onStretchComplete();
                }
                //不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(false);
                // 继续执行取消时的归位逻辑
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                //归位
                scrollTo(0, 0);
                anchored = false;
                // A stretch that was running consumes this up or cancel instead of passing it to
                // the children.
                if (scrolling) {
                    scrolling = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
