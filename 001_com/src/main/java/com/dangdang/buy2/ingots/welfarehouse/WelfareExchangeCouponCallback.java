/*
 * Request callback that posts 100001 only when fromDangpinTask reports a success code;
 * WelfareExchangeHandler then shows that task's coupons.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import com.dangdang.request.ApiRequest;

final class WelfareExchangeCouponCallback implements ApiRequest.Callback {
    final ActivityWelfareExchange activity;

    WelfareExchangeCouponCallback(ActivityWelfareExchange activityWelfareExchange) {
        this.activity = activityWelfareExchange;
    }

    @Override
    public final void onFinished() {
        if (this.activity.fromDangpinTask.isSuccessCode()) {
            this.activity.handler.sendEmptyMessage(100001);
        }
    }
}
