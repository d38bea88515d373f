/*
 * Maps each order detail button to a layout by its style. getItemViewType returns
 * OrderDetailButtonModel.style as the view type, and getLayoutId turns that type into one of four
 * button layouts.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.OrderDetailButtonModel;

public final class OrderButtonAdapter extends org.byteam.superadapter.SimpleMulItemViewType {
    final OrderDetailActivity activity;

    OrderButtonAdapter(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemViewType(int position, Object object) {
        return ((OrderDetailButtonModel) object).style;
    }

    @Override
    public final int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.order_detail_item_button_white_bg;
            case 2:
                return R.layout.order_detail_item_button_red_bg;
            case 3:
                return R.layout.order_detail_item_button_gray_font;
            case 4:
                return R.layout.order_detail_item_button_red_font;
            // Any style outside 1 to 4, such as 0 or 5, falls back to the white-background layout
            // also used for style 1.
            default:
                return R.layout.order_detail_item_button_white_bg;
        }
    }
}
