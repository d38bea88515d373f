/*
 * Shows a two-column grid of recommended items inside one module cell. The grid is filled from the
 * module item's recommends list through a common adapter whose binder is an AgileRecommendAdapter
 * built with this holder.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileModuleItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class AgileRecommendVH extends AgileComponentVH<Object> {

    private DDCommonAdapter adapter;
    private RecyclerView recyclerView;
    private WeakReference<Context> contextRef;
    public static ChangeQuickRedirect changeQuickRedirect;

    public AgileRecommendVH(WeakReference<Context> ref, View itemView) {
        super(ref, itemView);
        this.contextRef = ref;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_agile_mydd_recommend);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(contextRef.get(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Detached children go back to the recycled pool, and the pool set below comes from the
        // superclass, so these cells are kept for reuse instead of being dropped.
        gridLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setRecycledViewPool(recycledViewPool);
    }

    @Override
    public final void bind(int position, Object item) {
        AgileModuleItem item2 = (AgileModuleItem) item;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item2}, this, changeQuickRedirect, false, 6659, new Class[]{Integer.TYPE, AgileModuleItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter is made once per holder. Each bind swaps in a new binder and the new data
        // list and attaches the adapter again, so the grid redraws for the item just bound.
        if (adapter == null) {
            adapter = new DDCommonAdapter(contextRef.get());
        }
        adapter.setModelBinder(new AgileRecommendAdapter(this));
        adapter.setData(item2.recommends);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
    }
}
