/*
 * Contract for the cart summary view. It has setters for the title, point redeem, a product's
 * color-size data, cart data, the coupon, gifts and product entities. It also has node-list calls
 * to set, append or clear items, a per-product checked flag, and calls to show the total, refresh
 * the summary, clear the cart and release.
 */
package com.dangdang.buy2.cart.contract;

import com.dangdang.buy2.cart.model.CartData;
import com.dangdang.buy2.cart.model.CartGiftInfo;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartPointRedeem;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartTitleItem;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.MyCoupon;

import java.util.List;

public interface CartSummaryView {

    void setTitle(CartTitleItem item);

    void setPointRedeem(CartPointRedeem pointRedeem);

    void setColorSize(CartProduct2 cartProduct, ColorSizeEntity entity);

    void setCartData(CartData cartData);

    void setCoupon(MyCoupon coupon);


    void setNodes(List<CartNode> nodes);

    void setItemChecked(boolean isChecked, String productId);

    void clearItems();

    void appendNodes(List<CartNode> nodes);

    void showTotal();

    void setGifts(List<CartGiftInfo> giftList);

    void clearCart();

    void setProducts(List<CartProductEntity> products);


    void release();

    void refreshSummary();
}
