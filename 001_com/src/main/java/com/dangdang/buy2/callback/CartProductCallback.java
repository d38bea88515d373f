/*
 * Notifies a listener that a cart product entity has changed.
 */
package com.dangdang.buy2.callback;

import com.dangdang.model.CartProductEntity;

/**
 * 购物车product变动通知回调
 * 
 */
public interface CartProductCallback {
	public void onCartProductChanged(CartProductEntity product) ;
}
