/*
 * Login prompt row: the whole item view gets a LoginClickListener once in the constructor, and
 * bindData ignores the node.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.cart.model.CartNode;

public class CartLoginVH extends BaseCartVH {

    public CartLoginVH(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(new LoginClickListener(this, context));
    }

    @Override
    public final void bindData(CartNode data) {
    }
}
