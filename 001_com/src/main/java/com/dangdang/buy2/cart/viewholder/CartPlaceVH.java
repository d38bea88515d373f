/*
 * Placeholder row with no views or listeners of its own; bindData does nothing.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.cart.model.CartNode;

public class CartPlaceVH extends BaseCartVH {

    public CartPlaceVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bindData(CartNode data) {
    }
}
