/*
 * Tells the multi-type list adapter which layout each club row uses, taking the view type straight
 * from the row model's type field.
 */
package com.dangdang.discovery.biz;

import com.dangdang.discovery.R;
import com.dangdang.discovery.model.MumBabyClubModel;

import org.byteam.superadapter.IMulItemViewType;

public final class MumBabyClubLayoutProvider implements IMulItemViewType {
	final MumBabyClubHandler handler;

	MumBabyClubLayoutProvider(MumBabyClubHandler handler) {
		this.handler = handler;
	}

	@Override
	public final int getItemViewType(int position, Object object) {
		return ((MumBabyClubModel) object).type;
	}

	@Override
	public final int getLayoutId(int viewType) {
		// Type 0 is a product row and 2 is the network error row. Any other value, for example 1,
		// falls back to the empty-result layout.
		if (viewType == 0) {
			return R.layout.mum_baby_club_product_item_layout;
		} else if (viewType == 2) {
			return R.layout.mum_baby_club_list_network_error;
		}
		return R.layout.mum_baby_club_list_null_result;
	}

	@Override
	public final int getViewTypeCount() {
		// getLayoutId can return three different layouts, which matches this count.
		return 3;
	}
}
