/*
 * Tells StarRankActivity's multi-type adapter which layout each row uses, taking the type from the
 * row's own viewType field.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.StarRankModel;

import org.byteam.superadapter.IMulItemViewType;

public final class StarRankAdapterConfig implements IMulItemViewType {
	final StarRankActivity activity;

	StarRankAdapterConfig(StarRankActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
   public final int getItemViewType(int position, Object rank) {
		// The item must be a StarRankModel.StarRank, or the cast throws ClassCastException.
		return ((StarRankModel.StarRank) rank).viewType;
	}

	@Override
   public final int getLayoutId(int itemType) {
		// Type 0 uses item_star_rank; every other value falls through to footer_star_rank.
		if (itemType == 0) {
			return R.layout.item_star_rank;
		}
		return R.layout.footer_star_rank;
	}

	@Override
   public final int getViewTypeCount() {
		return 2;
	}
}
