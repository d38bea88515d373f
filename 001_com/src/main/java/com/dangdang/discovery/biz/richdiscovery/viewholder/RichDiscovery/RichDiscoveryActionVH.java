/*
 * Shows a floor's row of actions in a 12-column grid RecyclerView. The constructor builds the grid
 * layout manager and the adapter once. Each bind logs an exposure event, then gives the floor's
 * action list and the shared click listener to the adapter. The column share per action and the
 * side padding are both recomputed from the action count on every bind, so a recycled holder
 * adapts to floors of different sizes.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryActionAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.ActionItem;
import com.dangdang.discovery.biz.richdiscovery.model.RichDiscoveryItem;
import com.dangdang.discovery.biz.richdiscovery.widget.RichLayoutManager;
import com.dangdang.discovery.DiscoveryResource.DiscoveryIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @ClassName RichDiscoveryActionVH
 */
public class RichDiscoveryActionVH extends RichDiscoveryComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private List<ActionItem> items;
    private WeakReference<Activity> activityRef2;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;
    private RichDiscoveryActionAdapter adapter;

    @Override
    public final void bind(int position, Object object) {
        RichDiscoveryItem item = (RichDiscoveryItem) object;
        if (PatchProxy.proxy(new Object[]{position, item}, this, patchRedirect, false, 23875, new Class[]{Integer.TYPE, RichDiscoveryItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The exposure event is logged before the empty check, so a floor with no actions is still
        // tracked even though nothing else is bound.
        AppLogger.trackEvent(this.activityRef2.get(), 2106, 6403, "", "", 0, "floor=" + item.detail.floor + "#position=" + position + "#title=" + item.detail.title + "#" + item.detail.trackInfo, "");
        if (item.detail.actions == null || item.detail.actions.size() == 0) {
            return;
        }
        // The 12 grid columns are shared evenly among the actions
        this.gridLayoutManager.setSpanSizeLookup(new RichLayoutManager(12 / item.detail.actions.size()));
        // The listener is read at bind time, so setClickListener must have been called on this
        // holder before binding.
        this.adapter.setClickListener(this.clickListener);
        this.adapter.setActions(item.detail.actions);
        // With one to three actions the row gets 20dp of side padding, e.g. 60px at density 3 (20
        // * 3 + 0.5, truncated). Four or more fill the full width, and the else branch clears any
        // padding left by an earlier bind of this recycled holder.
        if (item.detail.actions.size() < 4) {
            this.recyclerView.setPadding(dpToPx(this.activityRef2.get(), 20.0f), 0, dpToPx(this.activityRef2.get(), 20.0f), 0);
        } else {
            this.recyclerView.setPadding(0, 0, 0, 0);
        }
    }

    public RichDiscoveryActionVH(WeakReference weakReference, View view) {
        super(weakReference, view);
        this.activityRef2 = weakReference;
        this.recyclerView = (RecyclerView) view.findViewById(DiscoveryIds.rv_rich_action);
        this.gridLayoutManager = new GridLayoutManager(this.activityRef2.get(), 12);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.adapter = new RichDiscoveryActionAdapter(this.activityRef2.get(), this.items);
        this.recyclerView.setAdapter(this.adapter);
    }
}
