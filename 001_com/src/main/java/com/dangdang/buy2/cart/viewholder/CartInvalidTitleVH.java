/*
 * Header row for the invalid-products section; its only behaviour is the click on
 * del_invalid_product_tv, wired once to InvalidTitleClickListener, so bindData has nothing to
 * refresh.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartNode;

public class CartInvalidTitleVH extends BaseCartVH {

    public CartInvalidTitleVH(Context context, View itemView) {
        super(context, itemView);
        itemView.findViewById(R.id.del_invalid_product_tv).setOnClickListener(new InvalidTitleClickListener(this));
    }

    @Override
    public final void bindData(CartNode data) {
    }
}
