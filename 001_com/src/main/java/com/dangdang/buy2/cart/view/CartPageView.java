/*
 * Contract for a cart page view. It covers loading, error and empty states, showing a cart node or
 * its checked state, and showing, updating or removing a points product. It also covers a shop
 * footer, a section's stock display, a message and an add-to-cart result.
 */
package com.dangdang.buy2.cart.view;

import com.dangdang.buy2.cart.event.CartAddRequest;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartSectionHeader;

public interface CartPageView {
  void showLoading();

  void hideLoading();

  void showError();

  void showEmpty();

  void showItem(CartNode item);

  void showItemChecked(CartNode item, boolean checked);

  void showPoint(CartProduct2 point);

  void updatePoint(CartProduct2 point);

  void removePoint(CartProduct2 point);

  void showFooter(CartMerchant shop);

  void showStock(CartSectionHeader group);

  void showMessage(String message);

  void showCartEvent(CartAddRequest result);
}
