/*
 * Forwards completion of the coupon loader's request to the recommend handler as message 10001,
 * which adds the page; failed responses send no message.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import com.dangdang.request.ApiRequest;

final class WelfareRecommendLoadCallback implements ApiRequest.Callback {
    final ActivityWelfareRecommend recommend;

    WelfareRecommendLoadCallback(ActivityWelfareRecommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public final void onFinished() {
        if (recommend.couponLoader.isSuccessCode()) {
            recommend.handler.sendEmptyMessage(10001);
        }
    }
}
