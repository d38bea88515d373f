/*
 * Wraps a CartGiftItem row and forwards binding to it. The item view passed in must be a
 * CartGiftItem, or the cast in the constructor throws ClassCastException.
 */
package com.dangdang.buy2.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dangdang.model.CartProductEntity;

public class GiftViewHolder extends RecyclerView.ViewHolder {

    private CartGiftItem giftItem;

    public GiftViewHolder(View itemView) {
        super(itemView);
        giftItem = (CartGiftItem) itemView;
    }

    public final void bind(CartProductEntity cartEntity) {
        giftItem.bind(cartEntity);
    }
}
