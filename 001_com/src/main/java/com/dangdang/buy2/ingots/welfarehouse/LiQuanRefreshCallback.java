/*
 * Request callback that posts -1000012 to the activity's handler only when liQuanTask reports a
 * success code; a failed page request posts nothing.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import com.dangdang.request.ApiRequest;

final class LiQuanRefreshCallback implements ApiRequest.Callback {
    final ActivityProductOfLiQuan activity;

    LiQuanRefreshCallback(ActivityProductOfLiQuan activityProductOfLiQuan) {
        this.activity = activityProductOfLiQuan;
    }

    @Override
    public final void onFinished() {
        if (this.activity.liQuanTask.isSuccessCode()) {
            this.activity.handler.sendEmptyMessage(-1000012);
        }
    }
}
