/*
 * Decides, within each gesture, whether ancestor views may take the touch stream from this list. A
 * press first forbids interception and records its start point. While the finger moves, a clearly
 * horizontal drag keeps the ban and a vertical drag beyond the slop lifts it; release or cancel
 * always lifts it. Each event then goes on to the normal RecyclerView handling.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 用来处理横向滑动冲突,如果冲突，滑动当前View
 */
public class TouchOptimizeRecyclerView extends RecyclerView {

    public static ChangeQuickRedirect patchRedirect;
    private float lastX;
    private float lastY;
    private int touchSlop;

    public TouchOptimizeRecyclerView(Context context) {
        super(context);
        // Uses the paging slop, which is larger than the ordinary touch slop, before a drag counts
        // as having a direction.
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledPagingTouchSlop();
    }

    public TouchOptimizeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledPagingTouchSlop();
    }

    public TouchOptimizeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledPagingTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ e }, this, patchRedirect, false, 26131, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            float Ydistance;
            float Xdistance;
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The ban applies up the whole ancestor chain, so a vertically scrolling
                    // parent cannot claim the press before a direction is known.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    this.lastY = e.getY();
                    this.lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    Ydistance = e.getY();
                    Xdistance = e.getX();
                    // Distances are measured from the press point, since lastX and lastY are set
                    // only on ACTION_DOWN.
                    float Xdiff = Math.abs(Xdistance - this.lastX);
                    float Ydiff = Math.abs(Ydistance - this.lastY);
                    // Horizontal wins if it passes the slop and exceeds half the vertical
                    // distance: with a slop of 16, a drag of 20 across and 30 down keeps the
                    // parent out, because 20 > 15.
                    if (Xdiff > (float) this.touchSlop && Xdiff > Ydiff / 2.0F) {
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (Ydiff > (float) this.touchSlop) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    }
            }

            return super.dispatchTouchEvent(e);
        }
    }
}
