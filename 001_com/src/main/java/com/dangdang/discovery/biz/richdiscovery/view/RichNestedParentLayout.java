/*
 * Nested-scroll container whose first child is an outer RecyclerView and whose last item hosts an
 * inner RecyclerView, supplied through setChildRecyclerView and setLastItemView. Both must be set
 * before any scroll is redistributed. When the outer list starts a scroll, onNestedPreScroll
 * splits it: the outer list scrolls until the last item reaches the top, then the inner list takes
 * the rest. Scrolling back, the inner list returns to its start before the outer list moves.
 * canScrollVertically reports the outer list's state.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.widget.NestedScrollingParent2Layout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichNestedParentLayout extends NestedScrollingParent2Layout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView mParentRecyclerView;
    private View mLastItemView;
    private RecyclerView mChildRecyclerView;

    public RichNestedParentLayout(@NonNull Context context) {
        super(context);
    }

    public RichNestedParentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichNestedParentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (PatchProxy.proxy(new Object[]{target, dx, dy, consumed, new Integer(type)}, this, changeQuickRedirect, false, 32815, new Class[]{View.class, Integer.TYPE, Integer.TYPE, int[].class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        if (mLastItemView == null || mChildRecyclerView == null) {
            return;
        }
        // Only scrolls started by the outer list are redistributed; scrolls from any other target
        // pass through untouched.
        if (target == mParentRecyclerView) {
            int top = mLastItemView.getTop();
            // Last item pinned at the top: the child list takes the scroll until it is back at its start
            if (top == 0) {
                if (dy > 0) {
                    scrollNestedRecyclerView(dy);
                    consumed[1] = dy;
                } else {
                    int computeVerticalScrollOffset = mChildRecyclerView.computeVerticalScrollOffset();
                    // Upward scroll: with inner offset 300 and dy -100, the inner list takes all
                    // -100. With offset 50 and dy -100 it takes only -50, and the unconsumed -50
                    // is left for the outer list.
                    if (computeVerticalScrollOffset > Math.abs(dy)) {
                        scrollNestedRecyclerView(dy);
                        consumed[1] = dy;
                    } else {
                        scrollNestedRecyclerView(-computeVerticalScrollOffset);
                        consumed[1] = -computeVerticalScrollOffset;
                    }
                }
            } else if (dy > 0) {
                // Scroll the parent just far enough to pin the last item, hand the rest to the child
                if (top <= dy) {
                    // With top 100 and dy 150, the outer list scrolls 100, the inner list scrolls
                    // 50, and all 150 is consumed. When top exceeds dy, nothing is consumed here
                    // and the outer list scrolls normally.
                    consumed[1] = dy;
                    mParentRecyclerView.scrollBy(0, top);
                    scrollNestedRecyclerView(dy - top);
                }
            }
        }
    }

    private void scrollNestedRecyclerView(int dy) {
        // Scrolls only while the inner list is attached to a window.
        if (!PatchProxy.proxy(new Object[]{new Integer(dy)}, this, changeQuickRedirect, false, 32816, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && mChildRecyclerView.isAttachedToWindow()) {
            mChildRecyclerView.scrollBy(0, dy);
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinishInflate();
        // Only the first child is examined, and only if it is a RecyclerView. Otherwise
        // mParentRecyclerView stays null, target never matches it, and no scroll is redistributed.
        if (getChildCount() > 0) {
            View childAt = getChildAt(0);
            if (childAt instanceof RecyclerView) {
                mParentRecyclerView = (RecyclerView) childAt;
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(direction)}, this, changeQuickRedirect, false, 32818, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Defers to the outer list, so ancestors see whether that list, not this wrapper, can
        // still scroll in the given direction.
        if (mParentRecyclerView != null) {
            return mParentRecyclerView.canScrollVertically(direction);
        }
        return super.canScrollVertically(direction);
    }

    public void setChildRecyclerView(RecyclerView childRecyclerView) {
        mChildRecyclerView = childRecyclerView;
    }

    public void setLastItemView(View lastItemView) {
        mLastItemView = lastItemView;
    }
}
