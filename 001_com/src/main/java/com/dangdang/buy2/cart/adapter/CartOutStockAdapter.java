/*
 * Lists out-of-stock CartProductEntity items from a list handed to the constructor. Whether that
 * list has more than one entry is worked out once at construction. The result is passed to every
 * holder through setSingleLineTitle before the holder binds its product. getItemCount treats a
 * null list as empty.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.viewholder.CartOutStockVH;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CartOutStockAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private List<CartProductEntity> products;
    private boolean multiple;   //true：有多个的样式

    public CartOutStockAdapter(Context context, List<CartProductEntity> products) {
        this.context = context;
        this.products = products;
        // Computed once at construction: a list of 2 gives true and a list of 1 gives false. Later
        // changes to the same list do not update this flag.
        multiple = ListUtils.size(products) > 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 7264, new Class[]{ViewGroup.class, Integer.TYPE}, CartOutStockVH.class);
        if (result.isSupported) {
            return (CartOutStockVH) result.result;
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.cart_out_stock_item, parent, false);
        return new CartOutStockVH(context, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartOutStockVH vh = (CartOutStockVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, patchRedirect, false, 7265, new Class[]{CartOutStockVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is set on every bind, before bindData, so each holder, new or recycled, carries
        // it when its data is written.
        vh.setSingleLineTitle(multiple);
        vh.bindData(products.get(position));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7266, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return products != null ? products.size() : 0;
    }
}
