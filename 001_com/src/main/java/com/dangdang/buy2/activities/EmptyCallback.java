/*
 * ActionCallback for RXListActivity whose onAction does nothing, so the action is accepted and
 * ignored.
 */
package com.dangdang.buy2.activities;

public final class EmptyCallback implements OrderListActivity.ActionCallback {
    final RXListActivity activity;

    EmptyCallback(RXListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
    }
}
