/*
 * Turns the checked date radio button in the order filter popup into a date code. The code is
 * written straight into the popup's shared params, which the confirm button later sends on.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterDateListener implements FlowRadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderFilterPopup filter;

    FilterDateListener(OrderFilterPopup filter) {
        this.filter = filter;
    }

    @Override
    public final void onCheckedChanged(FlowRadioGroup group, int view) {
        if (PatchProxy.proxy(new Object[]{group, Integer.valueOf(view)}, this, changeQuickRedirect, false, 25696, new Class[]{FlowRadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Ids with no case go to default and keep the previous code, which starts as "2" in the
        // popup constructor. rb_last_year breaks out of the switch and is the only case that
        // reaches the "4" assignment below.
        switch (view) {
            case R.id.rb_sooner:
                filter.params.date = "5";
                return;
            case R.id.rb_30days:
                filter.params.date = "1";
                return;
            default:
                return;
            case R.id.rb_three_month:
                filter.params.date = "2";
                return;
            case R.id.rb_current_year:
                filter.params.date = "3";
                return;
            case R.id.rb_last_year:
                break;
        }
        filter.params.date = "4";
    }
}
