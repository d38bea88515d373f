/*
 * Single-method callback that hands a view one product's basic information.
 */
package com.dangdang.buy2.cart.view;

import com.dangdang.model.BaseProductInfo;

public interface ProductInfoView {
  void showProductInfo(BaseProductInfo productInfo);
}
