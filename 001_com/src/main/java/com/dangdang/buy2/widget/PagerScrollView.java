/*
 * A ScrollView that takes over a touch gesture only when ScrollView itself would intercept it and
 * the move is mostly vertical. Horizontal drags are left to its children. Both constructors build
 * a GestureDetector whose private listener judges each move, and onInterceptTouchEvent combines
 * that judgement with the ScrollView decision. Each method first asks Robust's PatchProxy whether
 * a replacement handles the call.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 支持双向滑动的scrollview（只会分解上下滑动的事件）
 */
public class PagerScrollView extends ScrollView {
    /**
     * Static hook that PatchProxy checks before each method body of this class runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    private final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect patchRedirect;

        private ScrollGestureListener() {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, distanceX, distanceY}, this, patchRedirect, false, 21744, new Class[]{MotionEvent.class, MotionEvent.class, float.class, float.class}, boolean.class);
            // When PatchProxy reports the call handled, its value is returned in place of the
            // gesture test.
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A move counts as a scroll only when the vertical distance exceeds the horizontal one.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    /**
     * Created in init and fed events from onInterceptTouchEvent.
     */
    private GestureDetector gestureDetector;

    public PagerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21742, new Class[0], void.class).isSupported) {
            return;
        }
        gestureDetector = new GestureDetector(getContext(), new ScrollGestureListener());
        // A length of zero removes the faded top and bottom edges.
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 21743, new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Because && short-circuits, the detector sees an event only when super wants to intercept
        // it. For example, a move with distanceX 12 and distanceY 5 makes onScroll return false,
        // so the child keeps the gesture.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
}
