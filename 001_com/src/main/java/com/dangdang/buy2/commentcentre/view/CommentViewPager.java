package com.dangdang.buy2.commentcentre.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * ViewPager that keeps touches away from its parent during horizontal drags, so an enclosing
 * scroller does not take them.
 */
public class CommentViewPager extends ViewPager {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int lastX;
    private int lastY;

    public CommentViewPager(@NonNull Context context) {
        super(context);
    }

    public CommentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        Class<?>[] clsArr = {MotionEvent.class};
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 11728, clsArr, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            // The gesture is claimed at once, so the parent cannot
            // intercept before the first move is seen.
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                this.lastX = x;
                this.lastY = y;
                break;
            // Raw screen coordinates keep the deltas independent of the
            // pager's own scroll. A tie such as dx 5 and dy 5 keeps the touch.
            case MotionEvent.ACTION_MOVE:
                // Keep the touch while the move is mostly horizontal, release it to the parent otherwise
                if (Math.abs(x - this.lastX) + 0 >= Math.abs(y - this.lastY) + 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                this.lastX = x;
                this.lastY = y;
                break;
        }
        // The event is always passed on; only the parent's interception is changed here.
        return super.dispatchTouchEvent(ev);
    }
}
