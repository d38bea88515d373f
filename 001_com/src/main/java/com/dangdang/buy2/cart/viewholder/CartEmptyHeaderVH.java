/*
 * Header row with two tappable text entries. The constructor wires both click listeners once, and
 * bindData ignores its node since nothing changes per bind.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartNode;

public class CartEmptyHeaderVH extends BaseCartVH {
    public CartEmptyHeaderVH(Context context, View itemView) {
        super(context, itemView);
        itemView.findViewById(R.id.collection_tv).setOnClickListener(new EmptyHeaderWishlistListener(this,context));
        itemView.findViewById(R.id.browse_tv).setOnClickListener(new EmptyHeaderClickListener(this));
    }

    @Override
    public final void bindData(CartNode cartItem) {
    }
}
