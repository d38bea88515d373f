/*
 * Staggered grid layout manager, with two vertical spans in its no-argument form, that estimates
 * the vertical scroll offset from child heights recorded after each layout. onLayoutCompleted
 * stores each attached child's height in childHeights. computeVerticalScrollOffset adds the stored
 * heights below the first visible position, the hidden part of the first visible view, and the top
 * padding. When there are no children, no positions are found, or an exception occurs, it falls
 * back to the base computation.
 */
package com.dangdang.buy2.home.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeSgLayoutManager extends StaggeredGridLayoutManager {


    public static ChangeQuickRedirect redirect;
    private int[] firstVisiblePositions;
    private SparseIntArray childHeights = new SparseIntArray();

    public HomeSgLayoutManager() {
        super(2, 1);
    }

    public HomeSgLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{state}, this, redirect, false, 14109, new Class[]{RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayoutCompleted(state);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                // Keys are indexes among the attached children, not adapter positions. Entries are
                // overwritten by later layouts but never removed.
                this.childHeights.put(i, childAt.getHeight());
            }
        }
    }

    // Offset is the cached heights above the first visible item plus how far that item is scrolled out.
    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        int offset;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, redirect, false, 14110, new Class[]{RecyclerView.State.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (getChildCount() <= 0) {
            return super.computeVerticalScrollOffset(state);
        }
        try {
            int paddingTop = getPaddingTop();
            // Passing the earlier array back lets the library reuse it instead of allocating a new
            // one on every call.
            this.firstVisiblePositions = findFirstVisibleItemPositions(this.firstVisiblePositions);
            if (this.firstVisiblePositions == null || this.firstVisiblePositions.length <= 0) {
                return super.computeVerticalScrollOffset(state);
            }
            int firstVisiblePosition = this.firstVisiblePositions[0];
            View findViewByPosition = findViewByPosition(firstVisiblePosition);
            if (findViewByPosition != null) {
                offset = -findViewByPosition.getTop();
            } else {
                offset = 0;
            }
            for (int j = 0; j < firstVisiblePosition; j++) {
                // A key that was never recorded reads as 0 from SparseIntArray and adds nothing.
                // Example: with stored heights 100 and 120, first visible position 2 whose top is
                // -30, and padding 8, the result is 30 + 220 + 8 = 258.
                offset += this.childHeights.get(j);
            }
            return offset + paddingTop;
        } catch (Exception e) {
            return super.computeVerticalScrollOffset(state);
        }
    }
}
