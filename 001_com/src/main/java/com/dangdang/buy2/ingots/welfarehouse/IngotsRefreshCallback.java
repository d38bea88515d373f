/*
 * Request callback that, only when welfareTask reports a success code, posts -1000011, which
 * ProductLiQuanHandler uses to weigh the ingot balance against the coupon cost.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import com.dangdang.request.ApiRequest;

final class IngotsRefreshCallback implements ApiRequest.Callback {
    final ActivityProductOfLiQuan activity;

    IngotsRefreshCallback(ActivityProductOfLiQuan activityProductOfLiQuan) {
        this.activity = activityProductOfLiQuan;
    }

    @Override
    public final void onFinished() {
        if (this.activity.welfareTask.isSuccessCode()) {
            this.activity.handler.sendEmptyMessage(-1000011);
        }
    }
}
