/*
 * Shows a floor's items as icons in a RecyclerView. The constructor wires the view to a single
 * GuanIconAdapter. bindItem replaces the adapter's contents with the items converted by
 * HomeIndexUtils.toGuanInfoList, and onBindData empties the adapter after calling the base method.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanIconAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.guan.IconItemDecoration;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanIconBindView extends BaseItemBinder {
    public static ChangeQuickRedirect quickRedirect;
    private GuanIconAdapter iconAdapter;

    public GuanIconBindView(Context context, View view) {
        super(context);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.guan_icon_bar_rv);
        // The RecyclerView may already carry its decoration. Checking the count keeps a second
        // IconItemDecoration from being stacked on it.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new IconItemDecoration(context));
        }
        this.iconAdapter = new GuanIconAdapter(context);
        recyclerView.setAdapter(this.iconAdapter);
    }

    @Override // com.dangdang.buy2.index.bindview.BaseItemBinder
    public final void bindItem(@NonNull FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, quickRedirect, false, 16067, new Class[]{FloorModule.class}, Void.TYPE).isSupported || this.iconAdapter == null) {
            return;
        }
        // Clearing first means an empty item list leaves the bar empty instead of showing the
        // previous floor's icons.
        this.iconAdapter.clear();
        if (ListUtils.isEmpty(floorModule.items)) {
            return;
        }
        this.iconAdapter.addAll(HomeIndexUtils.toGuanInfoList(floorModule.items));
    }

    @Override // com.dangdang.buy2.index.bindview.BaseItemBinder
    public final void onBindData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBindData();
        if (this.iconAdapter != null) {
            this.iconAdapter.clear();
        }
    }
}
