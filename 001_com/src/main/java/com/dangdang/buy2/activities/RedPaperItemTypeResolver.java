/*
 * Maps list data to view types for the red-paper list: a MyRedPaperModel supplies its own type
 * field, and anything else gets -1, a type RedPaperViewHolderFactory builds no holder for.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.model.MyRedPaperModel;

public final class RedPaperItemTypeResolver extends DefaultVHCallback {
	final MyRedPaperActivity activity;
	
	RedPaperItemTypeResolver(MyRedPaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getItemType(int position, Object data) {
		if (data instanceof MyRedPaperModel) { return ((MyRedPaperModel) data).type; }
		return -1;
	}
}
