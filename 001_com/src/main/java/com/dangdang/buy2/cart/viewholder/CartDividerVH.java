/*
 * Divider row with no data: bindData ignores the node, so the layout alone defines what it shows.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.cart.model.CartNode;

public class CartDividerVH extends BaseCartVH {
    public CartDividerVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bindData(CartNode cartItem) {
    }
}
