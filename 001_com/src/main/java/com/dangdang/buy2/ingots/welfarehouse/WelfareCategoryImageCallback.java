/*
 * Forwards the end of the ingot loader's request to the recommend activity's handler.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import com.dangdang.request.ApiRequest;

final class WelfareCategoryImageCallback implements ApiRequest.Callback {
    final ActivityWelfareRecommend recommend;

    WelfareCategoryImageCallback(ActivityWelfareRecommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public final void onFinished() {
        // On success, message 10002 lets the handler show or hide the header image; on failure, a
        // task is posted to hide it.
        if (recommend.ingotLoader.isSuccessCode()) {
            recommend.handler.sendEmptyMessage(10002);
        } else {
            recommend.handler.post(new HideCategoryImageTask(this));
        }
    }
}
