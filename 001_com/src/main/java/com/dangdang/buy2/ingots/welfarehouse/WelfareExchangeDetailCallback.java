/*
 * Request callback that posts 100001 only when exchangeTask reports a success code;
 * WelfareExchangeHandler then shows that task's coupon infos.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import com.dangdang.request.ApiRequest;

final class WelfareExchangeDetailCallback implements ApiRequest.Callback {
    final ActivityWelfareExchange activity;

    WelfareExchangeDetailCallback(ActivityWelfareExchange activityWelfareExchange) {
        this.activity = activityWelfareExchange;
    }

    @Override
    public final void onFinished() {
        if (this.activity.exchangeTask.isSuccessCode()) {
            this.activity.handler.sendEmptyMessage(100001);
        }
    }
}
