/*
 * Turns a choice in the date row of the order filter popup into a date code stored on that popup's
 * orderParams, so later readers of those params see the last picked range. Each of the five known
 * radio ids writes a fixed string from "1" to "5".
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按日期筛选订单的选中事件
 */
public final class DateFilterCheckedListener implements FlowRadioGroup.OnCheckedChangeListener {

    DateFilterCheckedListener(OrderFilterPopup pop) {
        popup = pop;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderFilterPopup popup;

    @Override
    public final void onCheckedChanged(FlowRadioGroup group, int checkedId) {
        // When the patch dispatcher reports this call as handled, the method returns before
        // touching orderParams.
        if (PatchProxy.proxy(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 21738, new Class[]{FlowRadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // An id not listed here leaves the previous date code in place; checking rb_three_month,
        // for example, writes "2".
        switch (checkedId) {
            case R.id.rb_30days:
                popup.orderParams.date = "1";
                break;
            case R.id.rb_three_month:
                popup.orderParams.date = "2";
                break;
            case R.id.rb_current_year:
                popup.orderParams.date = "3";
                break;
            case R.id.rb_last_year:
                popup.orderParams.date = "4";
                break;
            case R.id.rb_sooner:
                popup.orderParams.date = "5";
                break;
        }
    }
}
