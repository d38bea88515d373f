/*
 * Adds gaps between items of the game grid based on each child's view type. Items in multi-column
 * rows get right and bottom gaps, except the last column, which gets only a bottom gap. Full-width
 * rows also get only a bottom gap.
 */
package com.dangdang.buy2.game;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GameDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * smallSpacing (6dp) is used for type 4 items, three per row. largeSpacing (9dp) is used for
     * types 2, 3 and 5.
     */
    int smallSpacing;
    int largeSpacing;

    public GameDecoration(Context context) {
        smallSpacing = DimensionUtil.dipToPx(context, 6.0f);
        largeSpacing = DimensionUtil.dipToPx(context, 9.0f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeRedirect, false, 11351,
                new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null) {
            // Only right and bottom offsets are ever set. If the layout manager is missing or the
            // type is outside 2 to 5, outRect is left untouched.
            switch (layoutManager.getItemViewType(view)) {
                case 2:
                case 5:
                    // two items per row: no right spacing on the second column
                    if ((((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() + 1) % 2 == 0) {
                        outRect.set(0, 0, 0, largeSpacing);
                        return;
                    }
                    outRect.set(0, 0, largeSpacing, largeSpacing);
                    break;
                case 3:
                    // Full-width items need no column gap, only the bottom one.
                    outRect.set(0, 0, 0, largeSpacing);
                    return;
                case 4:
                    // three items per row: no right spacing on the third column
                    if ((((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() + 1) % 3 == 0) {
                        outRect.set(0, 0, 0, smallSpacing);
                        return;
                    }
                    outRect.set(0, 0, smallSpacing, smallSpacing);
                    return;
                default:
                    break;
            }
        }
    }
}
