/*
 * Couples vertical nested scrolling between an inner RecyclerView (the first inflated child) and
 * an outer RecyclerView and header supplied through setters; all of it happens in
 * onNestedPreScroll. When the header's top sits at the pinned offset, upward drags move the outer
 * list, and downward drags first roll the outer list back to its top. Otherwise an upward drag
 * that reaches the header finishes in the inner list and hands the rest to the outer list. Both
 * setters must be called first, or nothing beyond super runs.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.widget.NestedScrollingParent2Layout;

public class HomeNestedParentLayout extends NestedScrollingParent2Layout {
    private RecyclerView childRecyclerView;

    public HomeNestedParentLayout(@NonNull Context context) {
        super(context);
    }

    public HomeNestedParentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNestedParentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private RecyclerView scrollRecyclerView;
    private View headerView;
    private int defaultOffset = 0;

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        // Runs after super, so the values assigned below replace whatever super put in
        // consumed[1].
        if (null == headerView || null == scrollRecyclerView) return;
        if (target == childRecyclerView) {
            final int headerViewTop = headerView.getTop();
            if (headerViewTop == getIndex()) {
                if (dy > 0) {
                    scrollRecyclerBy(dy);
                    consumed[1] = dy;
                    if (headerView instanceof NestedPreScrollListener) {
                        ((NestedPreScrollListener) headerView).onNestedPreScroll(dy);
                    }
                } else {
                    // The outer list's scroll offset is how far it can still move back up; e.g.
                    // offset 30 and dy -50 gives -30, leaving -20 unconsumed for the inner list,
                    // while offset 80 takes all of -50.
                    final int canConsume = scrollRecyclerView.computeVerticalScrollOffset();
                    int partForChild;
                    if (canConsume > Math.abs(dy)) {
                        partForChild = dy;
                    } else {
                        partForChild = -canConsume;
                    }
                    scrollRecyclerBy(partForChild);
                    consumed[1] = partForChild;
                }
            } else {
                if (dy > 0) {
                    // Acts only when this drag reaches the header: e.g. headerViewTop 20 and dy 50
                    // scroll the inner list 20 and the outer list 30 and consume all 50, while
                    // headerViewTop 60 consumes nothing here.
                    if (headerViewTop <= dy) {
                        consumed[1] = dy;
                        childRecyclerView.scrollBy(0, headerViewTop);
                        scrollRecyclerBy(dy - headerViewTop);
                    }
                } else {
                    // 考虑外界滑动
                    if (headerView instanceof NestedPreScrollListener) {
                        ((NestedPreScrollListener) headerView).onNestedPreScroll(dy);
                    }
                }
            }
        }
    }

    private void scrollRecyclerBy(int dy) {
        // Skips the scroll while the outer list is detached from the window.
        if (scrollRecyclerView.isAttachedToWindow()) {
            scrollRecyclerView.scrollBy(0, dy);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            if (child instanceof RecyclerView) {
                childRecyclerView = (RecyclerView) child;
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports the inner list's scrollability, so this layout counts as scrollable exactly when
        // that list is.
        if (null != childRecyclerView) return childRecyclerView.canScrollVertically(direction);
        return super.canScrollVertically(direction);
    }

    public final void setScrollRecyclerView(RecyclerView scrollRecyclerView) {
        this.scrollRecyclerView = scrollRecyclerView;
    }

    public final void setHeaderView(View headerView) {
        this.headerView = headerView;
    }


    public final void setDefaultOffset(int defaultOffset) {
        this.defaultOffset = defaultOffset;
    }

    private int getIndex() {
        // A set offset provider takes precedence over defaultOffset, which starts at 0.
        if (null != offsetProvider) return offsetProvider.getIndex();
        return defaultOffset;
    }

    private IndexedItem offsetProvider;

    public final void setOffsetProvider(IndexedItem offsetProvider) {
        this.offsetProvider = offsetProvider;
    }
}
