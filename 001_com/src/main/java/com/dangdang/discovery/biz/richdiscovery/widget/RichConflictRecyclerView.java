/*
 * Splits touch gestures between this RecyclerView and the scrolling containers around it, judged
 * event by event. Every gesture starts with the parent barred from intercepting. On each move the
 * last and current positions are compared, and mostly-horizontal moves keep the parent and
 * grandparent out, while mostly-vertical moves hand interception back to the parent.
 * setSetIntercept can turn off this check, so every move frees the parent.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 类描述： 解决scrollview 和 recyclerview 的滑动冲突。
 */
public class RichConflictRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When false, each ACTION_MOVE lets the parent intercept, whatever its direction.
     */
    private boolean isSetIntercept = true;
    /**
     * Position of the previous event, not of ACTION_DOWN, so each delta covers a single event.
     */
    private int mLastX;
    private int mLastY;

    public RichConflictRecyclerView(Context context) {
        this(context, null);
    }

    public RichConflictRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichConflictRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 33265, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int action = ev.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                if (isSetIntercept) {
                    int deltaX = x - this.mLastX;
                    int deltaY = y - this.mLastY;
                    // Example: from (100,200) to (130,210) gives deltaX 30 and deltaY 10, so the
                    // list keeps the gesture. Equal deltas go to the else branch and let the
                    // parent intercept.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (getParent().getParent() != null) {
                            getParent().getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // Only the direct parent is released here. A grandparent barred on an
                        // earlier horizontal move stays barred.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        } else {
            // On down the parent may not intercept yet, so the list sees the start of every
            // gesture before the direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Updated on every action, including up and cancel, which change nothing else.
        this.mLastX = x;
        this.mLastY = y;
        return super.dispatchTouchEvent(ev);
    }

    public void setSetIntercept(boolean setIntercept) {
        isSetIntercept = setIntercept;
    }
}
