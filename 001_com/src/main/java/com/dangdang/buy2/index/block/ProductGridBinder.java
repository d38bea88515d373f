/*
 * Binds a floor that shows products in a three-column grid. The grid holds at most the first three
 * items of the section, so it renders a single row. resetViews clears the adapter on the
 * RecyclerView kept from the last bind.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.SingleProductAdapter;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 三列商品宫格
 */
public final class ProductGridBinder implements ItemBinder {
    public static ChangeQuickRedirect redirect;
    private RecyclerView productRecyclerView;

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        // 最多显示3个商品
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, redirect, false, 13335, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the section has no items, the holder's views are left exactly as an earlier bind
        // set them.
        if (CardUtils.hasItems(section)) {
            productRecyclerView = (RecyclerView) holder.getView(R.id.product_rv);
            productRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            List<FloorItem> infos = section.items;
            // subList returns a view of section.items, not a copy. With 5 items the adapter sees
            // indices 0 to 2; lists of 3 or fewer pass through unchanged.
            if (!ListUtils.isEmpty(infos) && infos.size() > 3) {
                infos = infos.subList(0, 3);
            }
            SingleProductAdapter adapter = new SingleProductAdapter(context, infos);
            productRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, redirect, false, 13336, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // 复用，重置adapter
        if (productRecyclerView != null) {
            // Clearing the adapter on recycle lets the previous item list be released before the
            // holder is rebound.
            productRecyclerView.setAdapter(null);
        }
    }
}
