/*
 * DoneCallback stored in DDApplication before the pay center opens; onDone finishes the
 * confirm-charge activity it holds.
 */
package com.dangdang.buy2.recharge;

import com.dangdang.buy2.callback.DoneCallback;

final class FinishCallback implements DoneCallback {
    final ActivityConfirmChargeInfo activity;

    FinishCallback(ActivityConfirmChargeInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        this.activity.finish();
    }
}
