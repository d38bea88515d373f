/*
 * Reports a cart product together with whether it is now checked or unchecked.
 */
package com.dangdang.buy2.callback;

import com.dangdang.model.CartProductEntity;

/**
 * 选中和未选中 商品
 * 
 */
public interface ProductCheckCallback {

	public void onProductChecked(CartProductEntity product, boolean checked);

}
