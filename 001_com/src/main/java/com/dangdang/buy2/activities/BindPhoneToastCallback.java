package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.widget.Toast;

import com.dangdang.request.ApiRequest;

/**
 * The verification code request is back: says that the code was sent, or shows the server's
 * message. The countdown on the button runs on either way.
 */
final class BindPhoneToastCallback implements ApiRequest.Callback {
    final BindPhoneActivity activity;

    BindPhoneToastCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        if (activity.isFinishing()) {
            return;
        }
        String message = activity.sendVcodeRequest.getErrorMsg();
        if (activity.sendVcodeRequest.isSuccess() || TextUtils.isEmpty(message)) {
            message = activity.sendVcodeRequest.isSuccess() ? "验证码已发送" : "验证码发送失败";
        }
        activity.showTitleToast(message, Toast.LENGTH_SHORT);
    }
}
