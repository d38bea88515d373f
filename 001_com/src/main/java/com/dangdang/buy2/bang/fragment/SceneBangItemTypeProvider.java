/*
 * Gives the view type of each scene list row from BangRankItem.rankType; any other object, null
 * included, maps to -1.
 */
package com.dangdang.buy2.bang.fragment;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.bang.model.BangRankItem;

public final class SceneBangItemTypeProvider extends DefaultVHCallback {

	final SceneBangFragment fragment;

	SceneBangItemTypeProvider(SceneBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getItemType(int position, Object data) {
		if (data instanceof BangRankItem) {
			return ((BangRankItem) data).rankType;
		}
		return -1;
	}

}
