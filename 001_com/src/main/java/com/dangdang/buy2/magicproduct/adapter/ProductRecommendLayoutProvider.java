/*
 * Lets a multi-type SuperAdapter list pick a layout for each item from
 * BaseProductInfo.productTopBotType. Type 0 uses magic_item_similar_product, and every other value
 * uses magic_product_recommend_title.
 */
package com.dangdang.buy2.magicproduct.adapter;

import com.dangdang.buy2.R;
import com.dangdang.model.BaseProductInfo;

import org.byteam.superadapter.IMulItemViewType;

public final class ProductRecommendLayoutProvider implements IMulItemViewType {
	ProductRecommendLayoutProvider() {
	}

	@Override
	public final int getItemViewType(int position, Object obj) {
		// Each item must be a BaseProductInfo, or this cast throws.
		BaseProductInfo info = (BaseProductInfo) obj;
		return info.productTopBotType;
	}

	@Override
	public final int getLayoutId(int viewType) {
		if (viewType == 0) {
			return R.layout.magic_item_similar_product;
		} else {
			return R.layout.magic_product_recommend_title;
		}
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}
}
