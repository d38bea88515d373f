package com.dangdang.buy2.pintuan.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Hooks the boutique adapter into the RecyclerView it is attached to: on a grid, the sort tag rows
 * (view type 6) and the footer (66100) take the full width, every floor one span.
 */
public final class BoutiqueRecyclerHelper {
    public static ChangeQuickRedirect redirectTarget;

    private BoutiqueRecyclerHelper() {
    }

    public static void attachAdapter(RecyclerView recyclerView, final RecyclerView.Adapter<?> adapter) {
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= adapter.getItemCount()) {
                    return 1;
                }
                int type = adapter.getItemViewType(position);
                return type == 6 || type == 66100 ? grid.getSpanCount() : 1;
            }
        });
    }
}
