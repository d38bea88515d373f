package com.dangdang.buy2.activities;

/**
 * onCallback has no effect.
 */
public final class EmptyOrderListCallback implements OrderListActivity.OrderListCallback {
    final SelfReturnActivity activity;

    EmptyOrderListCallback(SelfReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback() {
    }
}
