/*
 * Maps the checked order-status radio button to an integer status in the popup's shared params,
 * which the popup reads when its confirm button builds the search intent. Each case sets one code
 * and returns, so only the last checked button counts.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterStatusListener implements FlowRadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderFilterPopup filter;

     FilterStatusListener(OrderFilterPopup filter) {
        this.filter = filter;
    }

    @Override
    public final void onCheckedChanged(FlowRadioGroup group, int view) {
        if (PatchProxy.proxy(new Object[]{group, Integer.valueOf(view)}, this, changeQuickRedirect, false, 25697, new Class[]{FlowRadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // rb_order_all_status breaks out to the 0 assignment after the switch, while an unknown id
        // returns through default and leaves status as it was. For example, checking wait-payment
        // and then an unknown id keeps status 1.
        switch (view) {
            case R.id.rb_order_transaction:
                filter.params.status = 2;
                return;
            case R.id.rb_order_transaction_failed:
                filter.params.status = 4;
                return;
            case R.id.rb_order_transaction_succeed:
                filter.params.status = 3;
                return;
            case R.id.rb_order_confirm_delivery:
                filter.params.status = 5;
                return;
            case R.id.rb_order_wait_review:
                filter.params.status = 6;
                return;
            case R.id.rb_order_wait_payment:
                filter.params.status = 1;
                return;
            case R.id.rb_order_all_status:
                break;
            default:
                return;
        }
        filter.params.status = 0;
    }
}
