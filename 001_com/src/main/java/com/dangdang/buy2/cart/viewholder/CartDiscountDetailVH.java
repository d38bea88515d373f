/*
 * Cart cell for a discount block. The constructor finds the tag, title and description text views,
 * then sets up a nested product list with a CartDiscountProductDecoration (a 15 dp right gap per
 * item) and a CartDiscountProductAdapter that shares the item view's Context.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartDiscountProductAdapter;
import com.dangdang.buy2.cart.model.CartModule;
import com.dangdang.buy2.cart.helper.CartDiscountProductDecoration;

/**
 * 购物车
 * 优惠详情
 */
public class CartDiscountDetailVH extends BaseCartVH {
    private TextView tagTv;
    private TextView titleTv;
    private TextView descTv;
    private CartDiscountProductAdapter productAdapter;

    public CartDiscountDetailVH(Context context, View itemView) {
        super(context, itemView);
        tagTv = itemView.findViewById(R.id.discount_tag_tv);
        titleTv = itemView.findViewById(R.id.discount_title_tv);
        descTv = itemView.findViewById(R.id.discount_desc_tv);
        RecyclerView productRv = itemView.findViewById(R.id.discount_product_rv);
        // With no item animator, changes to the product data redraw the list without change
        // animations.
        productRv.setItemAnimator(null);
        productRv.addItemDecoration(new CartDiscountProductDecoration(itemView.getContext()));
        // The adapter is kept in a field so later binding can reach it; the RecyclerView itself is
        // only a local here.
        productAdapter = new CartDiscountProductAdapter(itemView.getContext());
        productRv.setAdapter(productAdapter);
    }

    @Override
    public final void bindData(CartModule cartModule) {
    }
}
