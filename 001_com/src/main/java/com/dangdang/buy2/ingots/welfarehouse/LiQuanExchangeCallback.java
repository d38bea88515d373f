/*
 * Reports the outcome of a coupon exchange request as a title toast. Success shows the fixed
 * success string with type 1; failure shows the request's own error message with type 2. The
 * request is captured at construction, so this callback reads that same request when it finishes.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.YbExchangeRequest;

final class LiQuanExchangeCallback implements ApiRequest.Callback {
    final ActivityProductOfLiQuan activity;
    final YbExchangeRequest request;

    LiQuanExchangeCallback(ActivityProductOfLiQuan activityProductOfLiQuan, YbExchangeRequest ybExchangeRequest) {
        this.activity = activityProductOfLiQuan;
        this.request = ybExchangeRequest;
    }

    @Override
    public final void onFinished() {
        if (this.request.isSuccess()) {
            this.activity.showTitleToast(this.activity.getString(R.string.liquan_exchange_success), 1);
        } else {
            this.activity.showTitleToast(this.request.getErrorMsg(), 2);
        }
    }
}
