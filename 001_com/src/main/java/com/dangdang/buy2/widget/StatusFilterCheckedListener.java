/*
 * Turns a choice in the status row of the order filter popup into an integer status on the popup's
 * orderParams. The values run from 0 for rb_order_all_status to 6 for rb_order_wait_review. Later
 * readers of orderParams see whichever status was checked last.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按状态筛选订单的选中事件
 */
public final class StatusFilterCheckedListener implements FlowRadioGroup.OnCheckedChangeListener {

    StatusFilterCheckedListener(OrderFilterPopup pop) {
        popup = pop;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderFilterPopup popup;

    @Override
    public final void onCheckedChanged(FlowRadioGroup group, int checkedId) {
        // A handled patch call returns here without changing the status.
        if (PatchProxy.proxy(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 21739, new Class[]{FlowRadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // An id outside these seven cases leaves the stored status as it was; checking
        // rb_order_transaction_failed, for example, stores 4.
        switch (checkedId) {
            case R.id.rb_order_all_status:
                popup.orderParams.status = 0;
                break;
            case R.id.rb_order_wait_payment:
                popup.orderParams.status = 1;
                break;
            case R.id.rb_order_transaction:
                popup.orderParams.status = 2;
                break;
            case R.id.rb_order_transaction_succeed:
                popup.orderParams.status = 3;
                break;
            case R.id.rb_order_transaction_failed:
                popup.orderParams.status = 4;
                break;
            case R.id.rb_order_confirm_delivery:
                popup.orderParams.status = 5;
                break;
            case R.id.rb_order_wait_review:
                popup.orderParams.status = 6;
                break;
        }

    }
}
