/*
 * Single-method callback, onRefresh, for asking a cart view to refresh.
 */
package com.dangdang.buy2.cart.view;

public interface CartRefreshView {
  void onRefresh();
}
