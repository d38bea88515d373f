/*
 * A RecyclerView that decides, on each touch event, whether its parent may take over the gesture,
 * then hands the event to the normal RecyclerView dispatch. Vertical drags stay with this list
 * while it can still scroll in the drag direction; once it reaches an end, or when the view is not
 * at the very top of its parent, the parent is allowed to intercept.
 */
package com.dangdang.buy2.index.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 这里将给分发事件进行处理
 */
public class VerticalRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int lastX;
    /**
     * Coordinates of the previous event; lastY gives the drag direction for the next move.
     */
    private int lastY;

    public VerticalRecyclerView(Context context) {
        super(context);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 16663,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // getTop is the view's offset inside its parent, not a scroll amount; the list's own
        // scroll is considered only at offset 0.
        int scrollY = getTop();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Keep the parent from intercepting while this list can still scroll in the drag direction
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A dy of zero or more is a finger moving down, which scrolls content up, so
                // canScrollVertically(-1) is checked; for example, a list already showing its
                // first item returns false and the parent gets the drag.
                int dy = y - lastY;
                if (scrollY == 0) {
                    if (dy >= 0) {
                        if (VerticalRecyclerView.this.canScrollVertically(-1)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        if (VerticalRecyclerView.this.canScrollVertically(1)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        lastX = x;
        lastY = y;
        return super.dispatchTouchEvent(ev);
    }

}
