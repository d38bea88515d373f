/*
 * Reports the promotion chosen for a given cart product, passing both the product and the
 * promotion.
 */
package com.dangdang.buy2.callback;

import com.dangdang.model.CartProductEntity;
import com.dangdang.model.Promotion;

/**
 * 选择促销
 * 
 */
public interface PromotionCallback {

	public void onPromotionSelected(CartProductEntity product, Promotion promotion);

}
