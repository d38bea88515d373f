/*
 * Binds each coupon-product entry of a SuperAdapter list into an item_cart_coupon_product row: its
 * image, a checked or unchecked marker, its price and its count. The row click goes to a
 * CouponProductCheckListener built with this adapter, the entry and the marker view, so that
 * listener can reach all three when a tap comes in.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CartCouponProductAdapter extends SuperAdapter<MyCoupon.ProductInfo> {

    public static ChangeQuickRedirect patchRedirect;

    public CartCouponProductAdapter(Context context, List<MyCoupon.ProductInfo> items) {
        super(context, items, R.layout.item_cart_coupon_product);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MyCoupon.ProductInfo productInfo) {
        // When a Robust patch redirect reports that it handles this call, the patched code has
        // already run and the body below is skipped. The same guard opens most methods in these
        // adapters.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), productInfo}, this, patchRedirect, false, 7247, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MyCoupon.ProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        ImageLoader.getInstance().load(getContext(), productInfo.product_image, (ImageView) holder.findViewById(R.id.img_iv));
        ImageView checkedImageView = (ImageView) holder.findViewById(R.id.checked_iv);
        // The marker is written on every bind because a recycled row may still show the previous
        // entry's state.
        checkedImageView.setImageResource(productInfo.is_checked ? R.drawable.cart_checked : R.drawable.cart_uncheck);
        holder.setText(R.id.price_tv, getContext().getString(R.string.money_symbol_s, productInfo.price));
        // The count is shown with an x prefix: for example, item_count 3 shows as x3.
        holder.setText(R.id.count_tv, "x" + productInfo.item_count);

        // A new listener is set on every bind, so a recycled row never keeps the listener of the
        // entry it showed before.
        holder.itemView.setOnClickListener(new CouponProductCheckListener(this, productInfo, checkedImageView));
    }
}
