/*
 * Item decoration that spaces RecyclerView items. It uses offsets converted from dp once at
 * construction and gives horizontal space only when the list uses a GridLayoutManager.
 */
package com.dangdang.buy2.legend.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendRecWordDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int horizontalOffset;
    private int verticalOffset;

    public LegendRecWordDecoration(Context context) {
        // Pixel values are computed once here from this context's display density.
        this.horizontalOffset = DimensionUtil.dipToPx(context, 5.0f);
        this.verticalOffset = DimensionUtil.dipToPx(context, 4.5f);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 14034, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Grid items get the horizontal offset on both sides, so adjacent cells end up 10dp apart.
        // Other layouts get vertical spacing only, and in every case consecutive rows are 4.5 +
        // 4.5 = 9dp apart.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            rect.set(this.horizontalOffset, this.verticalOffset, this.horizontalOffset, this.verticalOffset);
        } else {
            rect.set(0, this.verticalOffset, 0, this.verticalOffset);
        }
    }
}
