package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.SubmitProductUrlRequest;

/**
 * The answer to the submitted product address: the product found there is shown and the product list opens a moment
 * later; otherwise the server's message is shown.
 */
final class FirenzeAddLoadingCallback implements ApiRequest.Callback {
    final FirenzeAddLoadingActivity activity;
    final SubmitProductUrlRequest request;

    FirenzeAddLoadingCallback(FirenzeAddLoadingActivity activity, SubmitProductUrlRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onFinished() {
        if (activity.handler == null) {
            return;
        }
        if (request.isSuccess()) {
            activity.goodsText.setText(request.getProductName());
            FirenzeAddLoadingActivity.runUiUpdate(activity);
            activity.handler.sendEmptyMessageDelayed(FirenzeAddLoadingHandler.OPEN_PRODUCT_LIST, 1500);
        } else {
            activity.goodsText.setText(request.getErrorMsg());
        }
    }
}
