package com.dangdang.buy2.cart.helper;

/**
 * Flag that a page which changes the cart raises so that the cart reloads when it is shown next.
 */
public final class CartRefreshHelper {

    public static boolean needRefresh;

    private CartRefreshHelper() {
    }
}
