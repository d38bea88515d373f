/*
 * Holds one cart row in a RecyclerView; the item view must be a CartProductView, since the
 * constructor casts it. The constructor gives that view three objects built around this holder,
 * for cart callbacks, variant clicks and edit actions. The price, state and edit listeners are set
 * on the holder afterwards by its owner. bind and setEditMode forward to the view, and edit mode
 * must be set before bind because the view reads it only while binding.
 */
package com.dangdang.buy2.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dangdang.model.CartProductEntity;

public class CartProductViewHolder extends RecyclerView.ViewHolder {

    private CartProductView productView;

    com.dangdang.buy2.cart.listener.CartPriceListener priceListener;
    com.dangdang.buy2.cart.listener.CartStateListener stateListener;
    com.dangdang.buy2.cart.listener.CartEditListener editListener;


    public CartProductViewHolder(View itemView) {
        super(itemView);
        productView = (CartProductView) itemView;
        productView.setCallback(new ViewHolderCartCallback(this));
        productView.setColorSizeListener(new ViewHolderColorSizeListener(this));
        productView.setActionListener(new ViewHolderEditListener(this));

    }

    public final void bind(final CartProductEntity productEntity) {
        this.productView.bindEntity(productEntity);
    }

    public final void setEditMode(boolean mode) {
        productView.setEditMode(mode);
    }

    public final void setPriceListener(com.dangdang.buy2.cart.listener.CartPriceListener priceListener) {
        this.priceListener = priceListener;
    }

    public final void setStateListener(com.dangdang.buy2.cart.listener.CartStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public final void setEditListener(com.dangdang.buy2.cart.listener.CartEditListener editListener) {
        this.editListener = editListener;
    }
}
