/*
 * Item decoration that spaces a grid evenly. Each item's left and right offsets depend on its
 * column, so every column loses the same width and every gap between columns equals spacing. With
 * includeEdge, spacing is also added on the outer sides, above the first row and below every item.
 */
package com.dangdang.buy2.coupon.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridDividerItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 10137, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // The column is position modulo spanCount, which holds only if every item fills exactly
        // one span.
        int column = position % spanCount;
        if (includeEdge) {
            // Example: spanCount 3, spacing 30 gives lefts 30, 20, 10 and rights 10, 20, 30. Each
            // item loses 40, and inner gaps are 10 + 20 = 30. With spacing 10, truncation gives
            // rights 3, 6, 10 and lefts 10, 7, 4, so the gaps stay exactly 10.
            outRect.left = spacing - (column) * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets top space; every other row is separated by the bottom space
            // of the row above.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example: spanCount 3, spacing 30 gives lefts 0, 10, 20 and rights 20, 10, 0, so
            // outer edges stay flush and inner gaps are 30.
            outRect.left = (column) * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Without edges, vertical space sits above every row except the first.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
