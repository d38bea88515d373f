/*
 * Cart view holder that passes its context and view to BaseCartVH and ignores every node it binds.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.cart.model.CartNode;

public class CartRecommendTitleVH extends BaseCartVH {
    public CartRecommendTitleVH(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * Empty and final, so binding never changes the row's views and subclasses cannot override it.
     */
    @Override
    public final void bindData(final CartNode node) {
    }

}
