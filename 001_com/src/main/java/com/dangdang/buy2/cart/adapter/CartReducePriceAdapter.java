/*
 * Builds RecyclerView rows for cart nodes: each row inflates the cart product item layout inside a
 * CartReducePriceVH, and binding hands that holder the current CartPageView plus the CartNode at
 * its position. Call setPriceState before rows bind, since binding copies whichever listener is
 * held at that moment into the holder.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.view.CartPageView;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.viewholder.BaseCartVH;
import com.dangdang.buy2.cart.viewholder.CartReducePriceVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartReducePriceAdapter extends BaseCartAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private CartPageView priceState;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The patch dispatcher is consulted first; when it reports the call supported, its result
        // is returned and the inflation below never runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent,new Integer(viewType)}, this, patchRedirect, false, 7280, new Class[]{ViewGroup.class, int.class}, BaseCartVH.class);
        if (proxy.isSupported) {
            return (BaseCartVH) proxy.result;
        }
        // attachToRoot is false, so the RecyclerView, not the inflater, attaches the view, while
        // parent still supplies layout params.
        View productItemView = LayoutInflater.from(context).inflate(R.layout.cart_product_item, parent, false);
        return new CartReducePriceVH(context, productItemView);
    }

    // 构造函数，传入 Context
    public CartReducePriceAdapter(Context context) {
        this.context = context;
    }

    // 设置价格状态的监听器
    public final void setPriceState(CartPageView priceState) {
        this.priceState = priceState;
    }

    // 绑定数据到 ViewHolder
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseCartVH baseCartVH = (BaseCartVH) holder;
        // The cast to BaseCartVH runs before the patch check, so every holder reaching this method
        // must be a BaseCartVH.
        if (!PatchProxy.proxy(new Object[]{baseCartVH,new Integer(position)}, this, patchRedirect, false, 7281, new Class[]{BaseCartVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            baseCartVH.cartListener = priceState; // 设置监听器
            baseCartVH.bindData((CartNode) getItem(position)); // 绑定数据到 ViewHolder
        }
    }
}
