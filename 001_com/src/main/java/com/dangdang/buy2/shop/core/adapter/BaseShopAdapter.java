/*
 * Holds the ordered floor list for a RecyclerView and routes binding, view type and recycling to
 * the shop view holders, leaving holder creation to subclasses. setItems refills the same list
 * object in place. Each FloorItem's type field is the view type, so the holder built for that type
 * receives the same item in bind. Every proxied method first offers its call to patchRedirect
 * through PatchProxy and skips its own body when that reports the call supported.
 */
package com.dangdang.buy2.shop.core.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.viewholder.BaseShopVH;
import com.dangdang.buy2.video.a.VideoListAdapter;
import com.dangdang.buy2.video.b.VideoItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseShopAdapter extends RecyclerView.Adapter implements VideoListAdapter<VideoItem> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 数据
     */
    protected ArrayList<FloorItem> items = new ArrayList<>();
    /**
     * 上下文
     */
    protected Context context;
    /**
     * 控制器
     */
    protected ShopPresenter presenter;

    public BaseShopAdapter(Context context, ShopPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public final void setItems(List<FloorItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 19319, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies the caller's entries rather than keeping their list, so later changes to it do
        // not reach the adapter. Nothing here notifies the RecyclerView. A null argument throws
        // from addAll after the old items are already cleared.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter receives must be a BaseShopVH, or the cast throws
        // ClassCastException.
        BaseShopVH baseShopVH = (BaseShopVH) holder;
        if (PatchProxy.proxy(new Object[]{baseShopVH, position}, this, patchRedirect, false, 19320, new Class[]{BaseShopVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        baseShopVH.bind(position, items.get(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseShopVH baseVh = (BaseShopVH) holder;
        if (PatchProxy.proxy(new Object[]{baseVh}, this, patchRedirect, false, 19321, new Class[]{BaseShopVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // Lets the holder drop its own per-item state before RecyclerView reuses it for another
        // position.
        baseVh.onRecycled();
        super.onViewRecycled(baseVh);
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 19322, new Class[]{Integer.TYPE}, Integer.TYPE);
        // The floor's type field doubles as the view type that holder creation switches on.
        return result.isSupported ? (Integer) result.result : items.get(position).type;
    }

    public final FloorItem getItem(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{index}, this, patchRedirect, false, 19323, new Class[]{Integer.TYPE}, FloorItem.class);
        if (result.isSupported) {
            return (FloorItem) result.result;
        }
        // Out-of-range indexes give null instead of throwing, unlike onBindViewHolder. For
        // example, getItem(-1) and getItem(items.size()) both return null.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19324, new Class[0], Integer.TYPE);
        return result.isSupported ? (Integer) result.result : items.size();
    }
}
