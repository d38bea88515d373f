/*
 * Carries one recommended product, with its ad and tracking values, as public fields for the list
 * to bind.
 */
package com.dangdang.buy2.cart.model;

import com.dangdang.model.ProductTag;

import java.util.List;

/**
 * A recommended product row under the cart.
 */
public class CartRecommendItem extends CartItem {
    public String productId;
    public String title;
    public String price;
    public String imageUrl;
    public String labelUrl;
    public String adId;
    public String traceId;
    public String trackParam;
    public String trackParams;
    public List<ProductTag> tags;
    public String advUrl;
    /** Position in the recommendation response. */
    public int index;
    public boolean exposed;

    public CartRecommendItem() {
        // Marks the row as kind 3, the value that sets it apart from product rows (8) and
        // promotion rows (9).
        setType(3);
    }
}
