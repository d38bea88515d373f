package com.dangdang.buy2.cart.view;

import com.dangdang.buy2.cart.event.CartAddRequest;
import com.dangdang.buy2.cart.model.CartGroup;
import com.dangdang.buy2.cart.model.CartItem;
import com.dangdang.buy2.cart.model.CartItem3;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartShop;

/**
 * Page-level view: loading, error and empty states, plus item, point, footer, stock and cart-event
 * updates.
 */
public interface CartPageView {
  void showLoading();

  void hideLoading();

  void showError();

  void showEmpty();

  void showItem(CartNode item);

  void showItemChecked(CartItem item, boolean checked);

  void showPoint(CartItem3 point);

  void updatePoint(CartItem3 point);

  void removePoint(CartItem3 point);

  void showFooter(CartShop shop);

  void showStock(CartGroup group);

  void showMessage(String message);

  void showCartEvent(CartAddRequest result);
}
