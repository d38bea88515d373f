/*
 * Sets item spacing for a grid-laid-out RecyclerView based on each item's view type and column.
 * Type 1 gets a bottom gap, type 2 gets outer-edge gaps on the left or right column, and type 3
 * gets small gaps on three sides plus extra space below the last item.
 */
package com.dangdang.discovery.view;

import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.dangdang.core.utils.CommonUtils;

/**
 * 纵向列表装饰器
 */
public class DiscoveryVerticalListDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Assumes the list uses a GridLayoutManager; any other layout manager fails this cast.
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        int viewType = parent.getAdapter().getItemViewType(position);
        // The column is worked out for two spans with the grid's own span lookup, so 0 is the left
        // column and 1 is the right one.
        int column = lm.getSpanSizeLookup().getSpanIndex(position, 2);

        switch (viewType) {
            case 1:
                outRect.bottom = CommonUtils.dpToPx(view.getContext(), 5);
                break;
            case 2:
                // Only the outer side of each column gets 5dp, which leaves the gap between the
                // two columns unchanged.
                if (column == 0) {
                    outRect.left = CommonUtils.dpToPx(view.getContext(), 5);
                } else if (column == 1) {
                    outRect.right = CommonUtils.dpToPx(view.getContext(), 5);
                }
                break;
            case 3:
                outRect.left = CommonUtils.dpToPx(view.getContext(), 2);
                outRect.right = CommonUtils.dpToPx(view.getContext(), 2);
                outRect.top = CommonUtils.dpToPx(view.getContext(), 2);
                // Only the very last adapter item gets the 5dp bottom gap.
                if (position == parent.getAdapter().getItemCount() - 1) {
                    // 单独处理最后item的底部距离
                    outRect.bottom = CommonUtils.dpToPx(view.getContext(), 5);
                }
                break;
        }
    }
}
