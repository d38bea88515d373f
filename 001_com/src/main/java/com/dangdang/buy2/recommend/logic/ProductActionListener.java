/*
 * Callback interface for cart changes on a recommended product and for changes to a coupon item.
 */
package com.dangdang.buy2.recommend.logic;

import com.dangdang.buy2.recommend.model.CouponItem;
import com.dangdang.buy2.recommend.model.RecommendProductItem;

public interface ProductActionListener {
    void onAddedToCart(RecommendProductItem recommendProductItem);

    void onRemovedFromCart(RecommendProductItem recommendProductItem);

    void onItemChanged(CouponItem couponItem);
}
