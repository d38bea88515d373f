package com.dangdang.buy2.cart.event;

/**
 * A cart change that the page asks for: the cart item it concerns and one extra value that is sent
 * along with it. The cart page replays it after login when the user was logged out.
 */
public class CartAddRequest {
    private final String itemId;
    private final String extra;

    public CartAddRequest(String itemId, String extra) {
        this.itemId = itemId;
        this.extra = extra;
    }

    public final String getItemId() {
        return itemId;
    }

    public final String getExtra() {
        return extra;
    }
}
