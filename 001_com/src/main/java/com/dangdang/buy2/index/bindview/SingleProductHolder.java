/*
 * Shows a floor's items in a horizontal RecyclerView with fixed-width cells. The constructor sets
 * up the list, its decoration and the adapter once for the given root view. bindItem replaces the
 * adapter's contents with the floor's items. onBindData empties the adapter after the base class
 * has handled the call.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.IndexRecoDecoration;
import com.dangdang.buy2.index.adapter.SingleProductAdapter;
import com.dangdang.buy2.index.model.FloorModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 单个商品展示 -- recycler view
 *
 */
public final class SingleProductHolder extends BaseItemBinder {
    private SingleProductAdapter adapter;

    public static ChangeQuickRedirect patchRedirect55;

    public SingleProductHolder(Context context, View rootView) {
        super(context);
        rootView.setBackgroundColor(Color.WHITE);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.product_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Checking the decoration count keeps a second decoration from stacking if the
        // RecyclerView already has one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new IndexRecoDecoration(context));
        }
        adapter = new SingleProductAdapter(context);
        //设置item固定宽度
        adapter.enableFixedWidth();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindItem(@NonNull FloorModule data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect55, false, 16244, new Class[] { FloorModule.class }, Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            //设置item固定宽度
            adapter.enableFixedWidth();
            // replaceAll swaps the whole list, so no items from a previous floor remain.
            adapter.replaceAll(data.items);
        }
    }

    @Override
    public void onBindData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect55, false, 16245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base class runs first, and the adapter is emptied afterwards.
        super.onBindData();
        if (adapter != null) {
            adapter.clear();
        }
    }
}
