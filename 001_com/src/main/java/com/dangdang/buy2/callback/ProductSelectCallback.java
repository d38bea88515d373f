/*
 * Passes the cart product entity that was selected to the listener.
 */
package com.dangdang.buy2.callback;

import com.dangdang.model.CartProductEntity;

/**
 * 选中商品
 * 
 */
public interface ProductSelectCallback {

	public void onProductSelected(CartProductEntity product);

}
