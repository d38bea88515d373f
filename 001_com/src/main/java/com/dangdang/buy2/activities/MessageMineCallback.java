package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

import org.json.JSONObject;

/**
 * news_notification_check has answered: when the signed-in user has personal messages not yet
 * seen ("count" above 0), the mine tab is shown.
 */
final class MessageMineCallback implements ApiRequest.Callback {
    final MyMessageCenter center;

    MessageMineCallback(MyMessageCenter center) {
        this.center = center;
    }

    @Override
    public void onFinished() {
        JSONObject response = center.checkLoader.getResponse();
        if (center.checkLoader.isSuccess() && response != null && response.optInt("count") > 0) {
            center.handler.sendEmptyMessage(2);
        }
    }
}
