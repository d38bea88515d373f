/*
 * Shows a floor's items in a RecyclerView through ProductTwoRowAdapter. bindItem replaces the
 * adapter's items with the floor's list, or clears them when the list is empty. onBindData runs
 * the base step, then scrolls back to the first position and empties the adapter.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.ProductTwoRowAdapter;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ProductTwoRowViewHolder extends BaseItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ProductTwoRowAdapter adapter;

    private final RecyclerView recyclerView;

    public ProductTwoRowViewHolder(Context context, View view) {
        super(context);
        recyclerView = view.findViewById(R.id.rv);
        adapter = new ProductTwoRowAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void bindItem(FloorModule floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 16227, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        List list = floor.items;
        if (adapter != null) {
            // An empty list clears the adapter instead of being passed on, so no rows from an
            // earlier floor remain.
            if (!ListUtils.isEmpty(list)) {
                adapter.replaceItems(list);
            } else {
                adapter.clearItems();
            }
        }
    }

    @Override
    public final void onBindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16228, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onBindData();
        if (recyclerView != null) {
            // Scrolling back to the start keeps a reused holder from showing a new floor at an old
            // scroll offset.
            recyclerView.scrollToPosition(0);
        }
        if (adapter != null) {
            adapter.clearItems();
        }
    }
}
