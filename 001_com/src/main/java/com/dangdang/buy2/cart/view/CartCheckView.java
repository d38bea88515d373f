/*
 * Single-method callback that sets a cart view's select-all checked state.
 */
package com.dangdang.buy2.cart.view;

public interface CartCheckView {
  void setAllChecked(boolean checked);
}
