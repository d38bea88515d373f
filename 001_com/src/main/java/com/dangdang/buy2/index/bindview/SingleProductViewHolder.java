/*
 * Shows at most three of a floor's items in a three-column grid through SingleProductAdapter.
 * bindItem trims the list and hands it to the adapter with replaceAll. onBindData runs the base
 * step and then clears the adapter.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.SingleProductAdapter;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SingleProductViewHolder extends BaseItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SingleProductAdapter adapter;

    public SingleProductViewHolder(Context context, View view) {
        super(context);
        RecyclerView recyclerView = view.findViewById(R.id.product_rv);
        // Three columns, so the at most three items kept by bindItem fill one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SingleProductAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void bindItem(FloorModule floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 16229, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        List list = floor.items;
        // A list longer than three is cut to a subList view of its first three. For example, five
        // items show items 0, 1 and 2. Three or fewer items, or a null list, are passed on
        // unchanged.
        if (ListUtils.size(list) > 3) {
            list = list.subList(0, 3);
        }
        if (adapter != null) {
            adapter.replaceAll(list);
        }
    }

    @Override
    public final void onBindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16230, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onBindData();
        if (adapter != null) {
            adapter.clear();
        }
    }
}
