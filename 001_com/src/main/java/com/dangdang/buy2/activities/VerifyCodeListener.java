package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/**
 * The code check's answer on BindingPhoneActivity: posts message 102, whose handler step unlocks
 * the inputs and, when the code passed, submits the binding.
 */
public final class VerifyCodeListener implements ApiRequest.RequestCallback2 {
    final BindingPhoneActivity activity;

    VerifyCodeListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        this.activity.handler.sendEmptyMessage(102);
    }
}
