/*
 * Request callback that posts -100004 only when welfareTask reports a success code, so the balance
 * shown in ActivityWelfareExchange changes only after a successful request.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import com.dangdang.request.ApiRequest;

final class WelfareExchangeIngotsCallback implements ApiRequest.Callback {
    final ActivityWelfareExchange activity;

    WelfareExchangeIngotsCallback(ActivityWelfareExchange activityWelfareExchange) {
        this.activity = activityWelfareExchange;
    }

    @Override
    public final void onFinished() {
        if (this.activity.welfareTask.isSuccessCode()) {
            this.activity.handler.sendEmptyMessage(-100004);
        }
    }
}
