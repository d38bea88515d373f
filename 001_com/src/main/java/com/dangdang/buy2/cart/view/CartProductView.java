/*
 * Contract for a cart product view. It groups display calls for product and coupon item lists,
 * with refresh start and end hooks, group tags, an empty state, a product list, a coupon, a
 * notice, a header block and a points summary. It also settles with or without a coupon, shows
 * colour and size choices and delivery, and sets a checked state with a message.
 */
package com.dangdang.buy2.cart.view;

import com.dangdang.buy2.cart.model.CartItem;
import com.dangdang.buy2.cart.model.CartItem3;
import com.dangdang.buy2.cart.model.CartNavTagInfo;
import com.dangdang.buy2.cart.model.CartResult;
import com.dangdang.buy2.cart.model.HeaderItem;
import com.dangdang.buy2.cart.model.PointItem;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.MyCoupon;

import java.util.List;

public interface CartProductView {
  void showProducts();

  void showCouponItems(List<CartItem> products);

  void onRefreshStart();

  void showMoreItems(List<CartItem> products);

  void onRefreshEnd();

  void showGroups(List<CartNavTagInfo> infoList);

  void showEmptyProducts();

  void showProductList(List<CartProductEntity> productList);

  void showCoupon(MyCoupon coupon);

  void showNotice(String notice);

  void showBlock(HeaderItem text);

  void settle(boolean useCoupon);

  void showSummary(PointItem summary);

  void showColorSize(CartItem3 cartItem, ColorSizeEntity colorSize);

  void showDelivery(CartResult cartResult);

  void setChecked(boolean checked, String message);
}
