/*
 * Feeds the color and size dialog's image slideshow: every position becomes a
 * ColorSizeProductImageVH showing one ProductItem, whatever the view type. The click listener set
 * through setClickListener is handed to each holder as it is created, and findPosition maps a
 * product back to its adapter position.
 */
package com.dangdang.buy2.magicproduct.dialog.sizecolor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 多颜色/型号浮层商详幻灯片
 *
 */
public class ColorSizeProductAdapter extends RecyclerView.Adapter implements ClickListenerBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ProductItem> items;

    private Context context;

    private LayoutInflater inflater;

    private View.OnClickListener clickListener;

    /**
     * The caller's list is kept by reference, not copied; null becomes an empty list, so counts
     * and lookups work with no products.
     */
    public ColorSizeProductAdapter(List<ProductItem> items, Context context) {
        this.items = items;
        this.context = context;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 18382, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (proxy.isSupported) {
            return (ComponentVH) proxy.result;
        }
        // The inflater is made for the first holder and reused after that.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        ColorSizeProductImageVH viewHolder = new ColorSizeProductImageVH(context, inflater.inflate(R.layout.item_product_gallery, parent, false));
        // Holders get the listener that setClickListener set before they were created, so holders
        // made earlier keep the old one.
        if (ClickListenerBinder.class.isAssignableFrom(viewHolder.getClass())) {
            ((ClickListenerBinder) viewHolder).setClickListener(clickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder onCreateViewHolder builds is a ComponentVH subclass, so the cast holds for
        // this adapter's own holders.
        ComponentVH viewHolder = (ComponentVH) holder;
        if (PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 18383, new Class[]{ComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        viewHolder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18384, new Class[0], Integer.TYPE);
        // items is never null after the constructor, so this is the list's size.
        return proxy.isSupported ? (int) proxy.result : items == null ? 0 : items.size();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final int findPosition(ProductItem item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 18385, new Class[]{ProductItem.class}, Integer.TYPE);
        // indexOf compares with equals, so a product that is equal but not the same object still
        // matches; -1 means it is not in the list.
        return proxy.isSupported ? (int) proxy.result : items != null ? items.indexOf(item) : -1;
    }
}
