/*
 * Completion callback for the mobile price request: only when mobilePriceTask reports a success
 * code does it post -1000011, letting the handler bind the price.
 */
package com.dangdang.buy2.recharge;

import com.dangdang.request.ApiRequest;

final class MobilePriceCallback implements ApiRequest.Callback {
    final ActivityConfirmChargeInfo activity;

    MobilePriceCallback(ActivityConfirmChargeInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        if (this.activity.mobilePriceTask.isSuccessCode())
            this.activity.handler.sendEmptyMessage(-1000011);
    }
}
