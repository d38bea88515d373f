/*
 * A do-nothing base for CartPageView that turns each listed callback into an empty body. All of
 * these callbacks are final except showItemChecked, so a subclass can react to item check changes
 * but cannot take over stock, footer, point, loading, message, empty or error display.
 */
package com.dangdang.buy2.cart.helper;

import com.dangdang.buy2.cart.event.CartAddRequest;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartSectionHeader;
import com.dangdang.buy2.cart.view.CartPageView;

public abstract class CartListenerAdapter implements CartPageView {
    @Override
    public final void showStock(CartSectionHeader cartGroup) {
    }

    @Override
    public final void showFooter(CartMerchant cartShop) {
    }

    @Override
    public final void showCartEvent(CartAddRequest cartAddRequest) {
    }

    @Override
    public final void updatePoint(CartProduct2 cartItem3) {
    }

    @Override
    public final void showPoint(CartProduct2 cartItem3) {
    }

    @Override
    public final void removePoint(CartProduct2 cartItem3) {
    }

    /**
     * The only callback left open to override; by default a check change is ignored.
     */
    @Override
    public void showItemChecked(CartNode cartItem, boolean z) {
    }

    @Override
    public final void showItem(CartNode cartItem) {
    }

    @Override
    public final void showMessage(String str) {
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void showEmpty() {
    }

    @Override
    public final void showError() {
    }
}
