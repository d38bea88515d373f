/*
 * Maps logistics page rows to layouts: each ExpressFloorModel's viewType, from 0 to 3, selects one
 * of four layouts, matching the count returned by getViewTypeCount.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.R;
import com.dangdang.model.ExpressFloorModel;

import org.byteam.superadapter.IMulItemViewType;

public final class LogisticsAdapter implements IMulItemViewType {
	final LogisticsQueryFragment fragment;

	LogisticsAdapter(LogisticsQueryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final int getItemViewType(int position, Object o) {
		ExpressFloorModel model = (ExpressFloorModel) o;
		return model.viewType;
	}

	@Override
	public final int getLayoutId(int viewType) {
		switch (viewType) {
			case 0:
				return R.layout.logistics_item_new_b;
			case 1:
				return R.layout.agile_mydd_recommend_view;
			case 2:
				return R.layout.logistics_recommend_divider;
			case 3:
				return R.layout.logistics_lotter_layout;
		}
		// A view type outside 0 to 3 returns 0 rather than a layout resource.
		return 0;
	}

	@Override
	public final int getViewTypeCount() {
		return 4;
	}
}
