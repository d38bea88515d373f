/*
 * Grid layout manager that reports a vertical scroll offset estimated from child heights cached
 * after each layout, instead of the base estimate. onLayoutCompleted records each attached child's
 * height keyed by its child index. computeVerticalScrollOffset adds the cached heights for indexes
 * below the first visible adapter position, the part of the first visible view scrolled above the
 * top, and the top padding. With no children, or on any exception, it returns the base result.
 */
package com.dangdang.buy2.home.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OffsetGridLayoutManager extends GridLayoutManager {


    public static ChangeQuickRedirect redirect;
    private SparseIntArray childHeights = new SparseIntArray();

    public OffsetGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{state}, this, redirect, false, 14117, new Class[]{RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayoutCompleted(state);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                // Keys are indexes among the views attached at this layout, not adapter positions.
                // Entries from earlier layouts with indexes beyond the current child count remain
                // in the map.
                this.childHeights.put(i, childAt.getHeight());
            }
        }
    }

    // Offset is the cached heights above the first visible item plus how far that item is scrolled out.
    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        int i;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, redirect, false, 14118, new Class[]{RecyclerView.State.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (getChildCount() <= 0) {
            return super.computeVerticalScrollOffset(state);
        }
        try {
            int paddingTop = getPaddingTop();
            // If no item is visible this is -1: the view lookup finds nothing and the loop does
            // not run, so the result is just the top padding.
            int findFirstVisibleItemPosition = findFirstVisibleItemPosition();
            View findViewByPosition = findViewByPosition(findFirstVisibleItemPosition);
            if (findViewByPosition != null) {
                i = -findViewByPosition.getTop();
            } else {
                i = 0;
            }
            for (int j = 0; j < findFirstVisibleItemPosition; j++) {
                i += this.childHeights.get(j);
            }
            return i + paddingTop;
        } catch (Exception e) {
            return super.computeVerticalScrollOffset(state);
        }
    }
}
