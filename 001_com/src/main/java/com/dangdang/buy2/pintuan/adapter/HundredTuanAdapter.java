/*
 * Feeds a RecyclerView with HundredItem rows. Each row is shown by a HundredViewHolder inflated
 * from one layout and bound through the ItemBinder interface. The list comes in through setItems
 * and is read by getItemCount and onBindViewHolder. Nothing here calls a notify method, so the
 * caller must refresh the RecyclerView after setting items.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.pintuan.model.HundredItem;
import com.dangdang.buy2.pintuan.viewholder.HundredViewHolder;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HundredTuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Stays null until a non-empty list arrives, and getItemCount reports 0 while it is null.
     */
    private List<HundredItem> items = null;

    public final void setItems(List<HundredItem> items) {
        // When PatchProxy.proxy reports the call as supported, the method returns at once without
        // running its own body; the same guard opens every method in these adapters.
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 17568, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list is ignored, so the previous items stay in place instead of being
        // cleared.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        this.items = items;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 17569, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }

        // attachToRoot is false because the RecyclerView adds the row view to itself later.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.hundred_pintuan_group_item, parent, false);
        return new HundredViewHolder(inflate);
    }


    /**
     * Each holder comes from onCreateViewHolder and is bound as an ItemBinder with a null second
     * argument and its position; the position is always below items.size() because getItemCount
     * reports exactly that size.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 17570, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        ((ItemBinder) holder).bindItem(this.items.get(position), null, position);

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17571, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // This covers both null and empty, so an unset list shows no rows.
        if (ListUtils.isEmpty(this.items)) {
            return 0;
        }
        return this.items.size();
    }


    /**
     * Static hook passed into each PatchProxy.proxy call of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
