/*
 * Implements OrderListActivity.ActionCallback for a SelfReturnActivity and keeps the activity
 * reference it was built with.
 */
package com.dangdang.buy2.activities;

/**
 * onAction has no effect.
 */
public final class EmptyOrderListCallback implements OrderListActivity.ActionCallback {
    final SelfReturnActivity activity;

    EmptyOrderListCallback(SelfReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
    }
}
