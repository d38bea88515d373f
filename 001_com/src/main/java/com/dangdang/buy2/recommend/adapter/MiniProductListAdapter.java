/*
 * Adapts recommended product items to a RecyclerView, choosing either a product row or a "more"
 * row from each item's quantity value, and passes view lifecycle events on to the holders.
 * Creation inflates the layout for the view type, and binding hands the item at that position to
 * the holder's bind method. Attach, detach and recycle events go first to the base adapter and
 * then to the holder. Attach and detach reach only holders that implement AttachListener.
 */
package com.dangdang.buy2.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.dangdang.buy2.recommend.vh.MiniMoreVH;
import com.dangdang.buy2.recommend.vh.MiniProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MiniProductListAdapter extends NormalAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 22013, new Class[]{ViewGroup.class, Integer.TYPE}, NormalVH.class);
        if (result.isSupported) {
            return (NormalVH) result.result;
        }
        // View type 2 builds a MiniMoreVH from the more layout. Every other value falls back to a
        // MiniProductVH product row.
        if (viewType == 2) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.mini_product_more_item, parent, false);
            return new MiniMoreVH(this.context, view);
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.mini_product_list_item, parent, false);
        return new MiniProductVH(this.context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NormalVH vh = (NormalVH) holder;
        if (!PatchProxy.proxy(new Object[]{vh, Integer.valueOf(position)}, this, changeQuickRedirect, false, 22014, new Class[]{NormalVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Binding is left entirely to the holder, which receives the item from the base
            // adapter's getItem.
            vh.bind(getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 22015, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The view type is the item's quantity field, so every item in the list has to be a
        // RecommendProductItem for this cast to work. A quantity of 2 gives the more row, and
        // anything else gives a product row.
        return ((RecommendProductItem) getItem(position)).quantity;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        NormalVH vh = (NormalVH) holder;
        if (!PatchProxy.proxy(new Object[]{vh}, this, changeQuickRedirect, false, 22016, new Class[]{NormalVH.class}, Void.TYPE).isSupported) {
            super.onViewAttachedToWindow(vh);
            // Holders opt in to visibility callbacks by implementing AttachListener, and all other
            // holders get only the base adapter's handling.
            if (vh instanceof AttachListener) {
                ((AttachListener) vh).onAttached();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        NormalVH vh = (NormalVH) holder;
        if (!PatchProxy.proxy(new Object[]{vh}, this, changeQuickRedirect, false, 22017, new Class[]{NormalVH.class}, Void.TYPE).isSupported) {
            super.onViewDetachedFromWindow(vh);
            if (vh instanceof AttachListener) {
                ((AttachListener) vh).onDetached();
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        NormalVH vh = (NormalVH) holder;
        if (!PatchProxy.proxy(new Object[]{vh}, this, changeQuickRedirect, false, 22018, new Class[]{NormalVH.class}, Void.TYPE).isSupported) {
            super.onViewRecycled(vh);
            // Each holder gets onRecycled after the base adapter has handled the recycle.
            vh.onRecycled();
        }
    }

    public MiniProductListAdapter(Context context) {
        this.context = context;
    }
}
