/*
 * Item decoration for a RecyclerView grid that treats adapter positions as rows of columns items
 * and sets only a bottom gap; all other offsets stay at zero.
 */
package com.dangdang.buy2.shop.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RecyclerView 九宫格间距
 */

public class ShopGridItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int columns;
    private int bottomSpacing;

    /**
     * With columns not above 0 no offsets are applied. Every row except the last gets bottomSpacing
     * below it.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 19756, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        if (this.columns <= 0) {
            return;
        }
        // A view that is no longer bound reports -1, and integer division turns -1 / columns into
        // 0, so such a view is treated as part of the first row. The adapter must be set.
        int childPosition = parent.getChildAdapterPosition(view);
        int totalCount = parent.getAdapter().getItemCount();
        // rows is the ceiling of totalCount / columns: 7 items in 3 columns give 2 full rows plus
        // 1, so 3.
        int rows = totalCount / this.columns;
        if (totalCount % this.columns > 0) {
            rows++;
        }
        // The row index is childPosition / columns. With 3 columns and 7 items, position 6 is in
        // row 2 and 2 + 1 >= 3 marks it as last, while position 4 is in row 1 and gets the
        // spacing.
        if ((childPosition / this.columns) + 1 >= rows) {
            outRect.top = 0;
            outRect.bottom = 0;
            return;
        }
        outRect.top = 0;
        outRect.bottom = this.bottomSpacing;
    }
}
