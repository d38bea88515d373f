package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/**
 * A page of ingot trades is back: handed to the screen's handler as message 0 with the page, or
 * message 1 when the request failed.
 */
final class ExchangeDetailCallback implements ApiRequest.Callback {
    final ActivityExchangeDetail activity;

    ExchangeDetailCallback(ActivityExchangeDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.detailRequest.isSuccess() && activity.detailRequest.getDetailInfo() != null) {
            activity.handler.obtainMessage(0, activity.detailRequest.getDetailInfo()).sendToTarget();
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
