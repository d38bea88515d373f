/*
 * Single-method callback, onReload, for asking a cart view to reload.
 */
package com.dangdang.buy2.cart.view;

public interface CartReloadView {
  void onReload();
}
