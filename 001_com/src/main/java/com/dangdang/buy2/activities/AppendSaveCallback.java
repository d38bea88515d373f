package com.dangdang.buy2.activities;

import android.app.Activity;

import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.ApiRequest;

/** The edited address is saved: the page closes with RESULT_OK (a refused save shows the server's reason and stays). */
public final class AppendSaveCallback implements ApiRequest.Callback {
    final DeliveryAppendActivity activity;
    final AddressSaveRequest request;

    AppendSaveCallback(DeliveryAppendActivity activity, AddressSaveRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onFinished() {
        if (request.checkResponse()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
