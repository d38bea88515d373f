/*
 * Feeds a list of group-buy products into a RecyclerView, inflating one row layout per position
 * and binding each row through ItemGroupProductVH. setItems swaps the list and refreshes every
 * row; while the list is null the adapter reports no rows. A click listener set on the adapter is
 * attached to each row at bind time through ItemClickListener, which hands the bound position back
 * to it.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.magicproduct.viewholder.ItemGroupProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * <p/>
 * 更多拼团推荐商品列表的适配器
 */
public class GroupMoreRecAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * Held as the reference passed to setItems; null until then.
     */
    private List<GroupBuyProduct> items;
    private LayoutInflater inflater;
    /**
     * Package-private so ItemClickListener can read it when a row is clicked.
     */
    OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onClick(int position);
    }

    public GroupMoreRecAdapter(Context context) {
        this.context = context;
        this.items = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 15631, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (proxyResult.isSupported) {
            return (ComponentVH) proxyResult.result;
        }
        RecyclerView.ViewHolder viewHolder;
        // Created on first use from the constructor's context and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // viewType is ignored, so every row gets the same layout and holder type.
        View view = inflater.inflate(R.layout.item_group_product, parent, false);

        viewHolder = new ItemGroupProductVH(context, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComponentVH componentVH = (ComponentVH) holder;
        if (PatchProxy.proxy(new Object[]{componentVH, position}, this, changeQuickRedirect, false, 15632, new Class[]{ComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        componentVH.bind(position, items.get(position));
        // Checked at bind time, so rows bound before setOnItemClickListener get no click handler
        // until they are bound again.
        if (itemClickListener != null) {
            componentVH.itemView.setOnClickListener(new ItemClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15633, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (items == null)
            return 0;
        else
            return items.size();
    }

    public final void setItems(List<GroupBuyProduct> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 15634, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // notifyDataSetChanged rebinds all rows, so a null list empties the view and a new list
        // fully replaces the old one.
        this.items = list;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
