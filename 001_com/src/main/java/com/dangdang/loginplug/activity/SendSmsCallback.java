/*
 * Handles the reply to the send-SMS-code request held by NewLoginActivity. On success it shows a
 * toast, asks the activity to open the phone-code step with the mobile number, and posts a
 * LoginCode on EventBus. On failure it picks a LoginCode type by error code, and for one code it
 * also opens registration with the phone given at construction.
 */
package com.dangdang.loginplug.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dangdang.loginplug.R;
import com.dangdang.loginplug.model2.LoginCode;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 发送短信验证码回调
 */
public final class SendSmsCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final NewLoginActivity activity;
    final String phone;

    SendSmsCallback(NewLoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The checks run in order and each match returns. Success posts type 2. Error codes 10003
        // and 20006 post type 1. Code 10034 posts type 1 and opens RegisterActivity. Codes 20011
        // and 20012 post nothing. Any other code posts type 2.
        if (activity.request.checkResponse()) {
            activity.showToast(R.string.loading_send_sms);
            Bundle bundle = new Bundle();
            // The number passed on is the request's account field, not the phone field held by
            // this callback.
            bundle.putString("mobile", activity.request.account);
            activity.onBundleEvent("FRAGMENT_PHONE_CODE", bundle);
            LoginCode code = new LoginCode();
            code.type = 2;
            EventBus.getDefault().post(code);
            return;
        }
        if (activity.request.getErrorCode() == 10003) {
            LoginCode code = new LoginCode();
            code.type = 1;
            EventBus.getDefault().post(code);
            return;
        }
        if (activity.request.getErrorCode() == 20006) {
            LoginCode code = new LoginCode();
            code.type = 1;
            EventBus.getDefault().post(code);
            return;
        }
        if (activity.request.getErrorCode() != 20011 && activity.request.getErrorCode() != 20012) {
            if (activity.request.getErrorCode() == 10034) {
                // 未注册的手机号转到注册页
                LoginCode code = new LoginCode();
                code.type = 1;
                EventBus.getDefault().post(code);
                // The constructor's phone goes to registration together with the fragment key to
                // open and a "login" origin.
                Intent intent = new Intent(activity, RegisterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_REGISTER_PHONE", phone);
                bundle.putString("KEY_FRAGMENT", "FRAGMENT_REGISTER_CODE");
                bundle.putString("from", "login");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            LoginCode code = new LoginCode();
            code.type = 2;
            EventBus.getDefault().post(code);
        }
    }
}
