/*
 * Reports a cart product's new count along with the product entity itself.
 */
package com.dangdang.buy2.callback;

import com.dangdang.model.CartProductEntity;

/**
 * 商品计数
 * 
 */
public interface ProductCountCallback {

	public void onProductCountChanged(int count, CartProductEntity product);

}
