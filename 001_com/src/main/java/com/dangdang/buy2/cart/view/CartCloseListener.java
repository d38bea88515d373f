package com.dangdang.buy2.cart.view;

/**
 * Told when a cart-side dialog has closed.
 */
public interface CartCloseListener {
    void onClose();
}
