package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.AppTipsRequest;

/**
 * Shows the server's tip for adding a product in the loading page's description, unless the product's answer came
 * first and the description already tells what happens next.
 */
final class FirenzeAddDetailCallback implements ApiRequest.Callback {
    final FirenzeAddLoadingActivity activity;
    final AppTipsRequest request;

    FirenzeAddDetailCallback(FirenzeAddLoadingActivity activity, AppTipsRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onFinished() {
        String tip = request.getTip("firenze_add");
        if (activity.handler != null && request.isSuccess() && !TextUtils.isEmpty(tip)
                && TextUtils.isEmpty(activity.descText.getText())) {
            activity.descText.setText(tip);
        }
    }
}
