/*
 * Shows a floor module's items as a horizontally scrolling list. The constructor wires a
 * horizontal LinearLayoutManager and a single GuanGalleryAdapter into the guan_gallery_rv
 * RecyclerView once. Each bindItem call then replaces the adapter's contents with the module's
 * items, converted by HomeIndexUtils.toGuanInfoList.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanGalleryAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuanGalleryHolder extends BaseItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once in the constructor and reused; each bind refills this adapter instead of
     * creating a new one.
     */
    private GuanGalleryAdapter guanAdapter;

    public GuanGalleryHolder(Context context, View contentView) {
        super(context);
        RecyclerView guanRecycleView = (RecyclerView) contentView.findViewById(R.id.guan_gallery_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false);
        guanRecycleView.setLayoutManager(linearLayoutManager);
        guanAdapter = new GuanGalleryAdapter(context);
        guanRecycleView.setAdapter(guanAdapter);
    }


    @Override
    public final void bindItem(@NonNull FloorModule item) {
        // When the PatchProxy hook reports the call as supported, the refill is skipped.
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16094, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guanAdapter != null) {
            // Clearing first means a null or empty item list shows an empty gallery rather than
            // the previous module's entries.
            guanAdapter.clear();
            if (!ListUtils.isEmpty(item.items)) {
                List<GuanInfo> guanInfoList = HomeIndexUtils.toGuanInfoList(item.items);
                guanAdapter.addAll(guanInfoList);
            }
        }
    }
}
