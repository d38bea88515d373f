package com.dangdang.buy2.cart.model;

import java.util.List;

/**
 * The navigation tags row of an empty cart.
 */
public class GiftItem extends CartItem {
    public List<CartNavTagInfo> tags;
}
