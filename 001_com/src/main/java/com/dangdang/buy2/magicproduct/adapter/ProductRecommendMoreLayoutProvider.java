/*
 * Maps each BaseProductInfo to a layout by its productTopBotType. Type 0 selects
 * magic_item_similar_product, and any other value, such as 1, selects
 * magic_product_rec_more_header.
 */
package com.dangdang.buy2.magicproduct.adapter;

import com.dangdang.buy2.R;
import com.dangdang.model.BaseProductInfo;

import org.byteam.superadapter.IMulItemViewType;

public final class ProductRecommendMoreLayoutProvider implements IMulItemViewType {
	ProductRecommendMoreLayoutProvider() {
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
			return R.layout.magic_product_rec_more_header;
		}
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}
}
