/*
 * Forwards a row's selection change to WaitPaymentActivity.updateSelection; data that is not an
 * OrderType is ignored, so only order rows change the selection.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.OrderType;

final class PaymentItemCallback implements WaitPaymentActivity.ResultCallback {
    final WaitPaymentActivity activity;

    /* package */PaymentItemCallback(final WaitPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean isSelected, final Object data) {
        if (data instanceof OrderType) {
            WaitPaymentActivity.updateSelection(activity, isSelected, (OrderType) data);
        }

    }

}
