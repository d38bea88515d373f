/*
 * Binds a floor whose products scroll in one horizontal row. When the section has items, it fills
 * the holder's product RecyclerView with a full-width SingleProductAdapter over those items.
 * resetViews detaches that adapter when the holder is recycled, reaching it through the
 * RecyclerView kept from the last bind.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.IndexRecoDecoration;
import com.dangdang.buy2.index.adapter.SingleProductAdapter;
import com.dangdang.buy2.index.model.FloorSection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 商品horizontal layout list 多个商品
 */
public final class HorizontalProductBinder implements ItemBinder {
    public static ChangeQuickRedirect redirect;
    private RecyclerView recyclerView;

    public HorizontalProductBinder() {
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection floorSection) {
        if (PatchProxy.proxy(new Object[]{context, holder, floorSection}, this, redirect, false, 13342, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.itemView.setBackgroundColor(Color.WHITE);
        if (CardUtils.hasItems(floorSection)) {
            recyclerView = (RecyclerView) holder.getView(R.id.product_rv);
            // Decorations accumulate on a reused RecyclerView, so only a view with none gets one
            // here. A second add would stack another decoration on the same view.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new IndexRecoDecoration(context));
            }
            // A new layout manager and adapter are created on every bind, so nothing from the
            // previous section's list carries over.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            SingleProductAdapter adapter = new SingleProductAdapter(context, floorSection.items);
            adapter.enableFullWidth();
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, redirect, false, 13343, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // 复用，重置adapter
        // itemDecoration no need
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
    }
}
