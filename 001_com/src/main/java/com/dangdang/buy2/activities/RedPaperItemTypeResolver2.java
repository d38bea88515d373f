/*
 * Maps list items to view types for the red-paper list: a MyRedPaperModel yields its type field,
 * and any other object yields -1.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.model.MyRedPaperModel;

public final class RedPaperItemTypeResolver2 extends DefaultVHCallback {
    final RedPaperHistoryActivity activity;
    RedPaperItemTypeResolver2(RedPaperHistoryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getItemType(int trackId, Object pbItemModel) {
    	if(pbItemModel instanceof MyRedPaperModel) {
    		// The model's type is passed through unchanged, with no range check.
    		return ((MyRedPaperModel)pbItemModel).type;
    	}
        return -1;
    }
}
