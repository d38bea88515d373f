/*
 * Shows a floor module's items as a horizontal product list. The constructor turns off the
 * container's dividers and wires a horizontal LinearLayoutManager and one
 * GuanGalleryProductAdapter into the recyclerView once. bindItem replaces the adapter's contents
 * with the module's items, converted by HomeIndexUtils.toGuanInfoList. onBindData runs the base
 * hook and then empties the list.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanGalleryProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuanProductGalleryHolder extends BaseItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private GuanGalleryProductAdapter productAdapter;

    public GuanProductGalleryHolder(Context context, View contentView) {
        super(context);
        LinearLayout container = (LinearLayout) contentView.findViewById(R.id.container);
        // Dividers are switched off here in code, whatever the layout declares for the container.
        container.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        RecyclerView productRecycleView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false);
        productRecycleView.setLayoutManager(linearLayoutManager);
        // This is the only adapter instance; bindItem and onBindData both work on it.
        productAdapter = new GuanGalleryProductAdapter(context);
        productRecycleView.setAdapter(productAdapter);

    }


    @Override
    public final void bindItem(@NonNull FloorModule item) {
        // When the PatchProxy hook reports the call as supported, the refill is skipped.
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16095, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        if (productAdapter != null) {
            // Clearing first means a null or empty item list shows no products instead of the
            // previous module's.
            productAdapter.clear();
            if (!ListUtils.isEmpty(item.items)) {
                List<GuanInfo> guanInfoList = HomeIndexUtils.toGuanInfoList(item.items);
                productAdapter.addAll(guanInfoList);
            }
        }
    }

    @Override
    public final void onBindData() {
        // The same hook guard as bindItem: a supported call skips both the base call and the
        // clear.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBindData();
        // The clear runs after super.onBindData() returns, so any entries in the adapter at that
        // point are dropped until the next bindItem.
        if (productAdapter != null) {
            productAdapter.clear();
        }
    }
}
