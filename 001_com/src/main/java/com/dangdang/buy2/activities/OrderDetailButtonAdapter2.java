/*
 * Multi-view-type mapping for the order detail bottom buttons. Each button model's style field
 * becomes its view type, and getLayoutId turns that type into one of four button layouts.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.OrderDetailButtonModel;

public final class OrderDetailButtonAdapter2 extends org.byteam.superadapter.SimpleMulItemViewType {

    final OrderDetailNewlyActivity activity;

    OrderDetailButtonAdapter2(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemViewType(int position, Object item) {
        return ((OrderDetailButtonModel) item).style;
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
            // Any style outside 1 to 4, such as 0 or 5, falls through to the white background
            // layout, the same one style 1 uses.
            default:
                break;
        }
        return R.layout.order_detail_item_button_white_bg;
    }
}
