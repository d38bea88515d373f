/*
 * Maps each recommendation list item to its view type by reading the itemType on
 * BangRecommendData; any other object, including null, yields -1.
 */
package com.dangdang.buy2.bang.fragment;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.bang.model.BangRecommendData;

public final class RecommendBangItemTypeProvider extends DefaultVHCallback {

	final RecommendBangFragment fragment;

	RecommendBangItemTypeProvider(RecommendBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getItemType(int position, Object data) {
		if (data instanceof BangRecommendData) {
			return ((BangRecommendData) data).itemType;
		}
		return -1;
	}

}
