/*
 * Grid item decoration that insets only items of view type 3, on the outer side of their column,
 * and leaves every other view type with zero offsets. MonkeyCartSpanSize gives view type 3 a span
 * size of 1 and all other types 2.
 */
package com.dangdang.buy2.cart.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MonkeyCartItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int spacing;

    public MonkeyCartItemDecoration(Context context) {
        spacing = CommonUtils.dpToPx(context, 9);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 7583, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported)
            return;
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The view type comes from the layout manager, so without one no inset is added.
        if (layoutManager != null) {
            int itemViewType = layoutManager.getItemViewType(view);
            if (itemViewType == 3) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // The span index is only available from GridLayoutManager params; with other
                // params the item gets no inset.
                if (lp instanceof GridLayoutManager.LayoutParams) {
                    // Index 0 gets the left inset, and any other index gets the right one.
                    if (((GridLayoutManager.LayoutParams) lp).getSpanIndex() == 0) {
                        outRect.left = spacing;
                    } else {
                        outRect.right = spacing;
                    }
                }
            }
        }
    }
}
