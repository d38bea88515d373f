/*
 * Action callback for the self-return screen that does nothing when invoked.
 */
package com.dangdang.buy2.activities;

public final class SelfReturnEmptyListener implements OrderListActivity.ActionCallback {
    final SelfReturnActivity activity;
    SelfReturnEmptyListener(SelfReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {}
}
