/*
 * Single-method callback that passes the clicked product's BaseProductInfo to its holder.
 */
package com.dangdang.buy2.cart.contract;

import com.dangdang.model.BaseProductInfo;

public interface ProductCallback {

    void onProductClick(BaseProductInfo baseProduct);
}
