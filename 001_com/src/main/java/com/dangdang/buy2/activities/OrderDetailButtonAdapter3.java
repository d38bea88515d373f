/*
 * Multi-view-type helper for the order detail button list: each OrderDetailButtonModel's style
 * becomes its view type, and getLayoutId maps styles 1 to 4 onto four button layouts.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.OrderDetailButtonModel;

public final class OrderDetailButtonAdapter3 extends org.byteam.superadapter.SimpleMulItemViewType {
	final OrderDetailNewlyActivity activity;

	OrderDetailButtonAdapter3(OrderDetailNewlyActivity orderdetailnewlyactivity) {
		activity = orderdetailnewlyactivity;
	}

	@Override
	public final int getItemViewType(int i, Object obj) {
		// The cast assumes every item in the list is an OrderDetailButtonModel.
		return ((OrderDetailButtonModel) obj).style;
	}

	@Override
	public final int getLayoutId(int i) {

		switch (i) {
		case 1:
			return R.layout.order_detail_item_button_white_bg;

		case 2:
			return R.layout.order_detail_item_button_red_bg;

		case 3:
			return R.layout.order_detail_item_button_gray_font;

		case 4:
			return R.layout.order_detail_item_button_red_font;
		}
		// Any other style, such as 0 or 5, falls back to the white-background layout used for
		// style 1.
		return R.layout.order_detail_item_button_white_bg;
	}
}
