/*
 * Gives every item in a RecyclerView a 9dp top gap. Each item also gets a 6dp right gap, except at
 * layout positions that are nonzero multiples of three (3, 6, 9 and so on).
 */
package com.dangdang.buy2.legend.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FilterItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int rightSpacing;
    private int topSpacing;

    public FilterItemDecoration(Context context) {
        this.topSpacing = DensityUtils.dp2px(context, 9.0f);
        this.rightSpacing = DensityUtils.dp2px(context, 6.0f);
    }

    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 16697, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the layout position, so the spacing follows where the view is laid out rather than
        // its adapter position.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // For example, positions 0, 1, 2, 4 and 5 get the right gap, while 3 and 6 get only the
        // top gap.
        if (position == 0 || position % 3 != 0) {
            outRect.set(0, this.topSpacing, this.rightSpacing, 0);
        } else {
            outRect.set(0, this.topSpacing, 0, 0);
        }
    }
}
