/*
 * Callbacks for a floor view: show one product with its label, or show an empty state.
 */
package com.dangdang.buy2.home.contract;

import com.dangdang.buy2.home.component2.ProductDetail;
import com.dangdang.buy2.recommend.item.RecommendLabel;

/**
 * 楼层视图
 */
public interface FloorView {
	public void showFloor(ProductDetail item, RecommendLabel sort);

	public void showEmpty();
}
