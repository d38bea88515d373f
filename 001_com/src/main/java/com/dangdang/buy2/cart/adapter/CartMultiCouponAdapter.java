/*
 * Single-type adapter that turns each CartMerchant item of BaseCartAdapter into a
 * cart_multi_coupon_item row. All field binding is left to CartMultiCouponVH.bindData. Rows are
 * inflated with the parent's context, so no context is needed at construction.
 */
package com.dangdang.buy2.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.viewholder.CartMultiCouponVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartMultiCouponAdapter extends BaseCartAdapter {

    public static ChangeQuickRedirect patchRedirect;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 7256, new Class[]{ViewGroup.class, Integer.TYPE}, CartMultiCouponVH.class);
        if (result.isSupported) {
            return (CartMultiCouponVH) result.result;
        }
        // Inflated against parent without attaching it, so that RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_multi_coupon_item, parent, false);
        return new CartMultiCouponVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CartMultiCouponVH vh = (CartMultiCouponVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, patchRedirect, false, 7257, new Class[]{CartMultiCouponVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires the item at this position to be a CartMerchant.
        vh.bindData((CartMerchant) getItem(position));
    }
}
