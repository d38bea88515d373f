package com.dangdang.buy2.activities;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.dangdang.request.ApiRequest;

/**
 * The bind request is back: on success the screen closes with RESULT_OK; a failure shows the
 * server's message and leaves the form as it is.
 */
final class BindPhoneSuccessCallback implements ApiRequest.Callback {
    final BindPhoneActivity activity;

    BindPhoneSuccessCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.bindPhoneRequest.isSuccess()) {
            activity.showTitleToast("绑定成功", Toast.LENGTH_SHORT);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        String message = activity.bindPhoneRequest.getErrorMsg();
        activity.showTitleToast(TextUtils.isEmpty(message) ? "绑定失败" : message, Toast.LENGTH_SHORT);
    }
}
