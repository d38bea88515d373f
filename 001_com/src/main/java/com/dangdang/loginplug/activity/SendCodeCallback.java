/*
 * Handles the reply to sending an SMS code from the login screen, reading the result from the
 * activity's phoneLoginRequest. Success shows a toast, switches to FRAGMENT_PHONE_CODE with the
 * mobile number, and posts a type-2 CaptchaRefreshEvent. Codes 10003, 20006, 100024 and 10034 post
 * a type-1 event, and 10034 also opens RegisterActivity at its code step for the entered phone.
 * Any other failure posts a type-2 event.
 */
package com.dangdang.loginplug.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dangdang.loginplug.R;
import com.dangdang.loginplug.data.CaptchaRefreshEvent;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 登录时发送短信验证码回调
 */
public final class SendCodeCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final NewLoginActivity activity;
    /**
     * The phone as the user entered it; it is used only to prefill registration on code 10034,
     * while the success path uses phoneLoginRequest.mobile.
     */
    final String phone;

    SendCodeCallback(NewLoginActivity newLoginActivity, String str) {
        this.activity = newLoginActivity;
        this.phone = str;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36088, new Class[0], Void.TYPE).isSupported) {
            int errorCode = this.activity.phoneLoginRequest.getErrorCode();
            if (this.activity.phoneLoginRequest.checkResponse()) {
                this.activity.showToast(R.string.loading_send_sms);
                Bundle bundle = new Bundle();
                bundle.putString("mobile", this.activity.phoneLoginRequest.mobile);
                this.activity.switchFragment("FRAGMENT_PHONE_CODE", bundle);
                CaptchaRefreshEvent captchaRefreshEvent = new CaptchaRefreshEvent();
                captchaRefreshEvent.type = 2;
                EventBus.getDefault().post(captchaRefreshEvent);
                return;
            } else if (errorCode == 10003 || errorCode == 20006 || errorCode == 100024) {
                CaptchaRefreshEvent captchaRefreshEvent2 = new CaptchaRefreshEvent();
                captchaRefreshEvent2.type = 1;
                EventBus.getDefault().post(captchaRefreshEvent2);
            } else if (errorCode == 10034) {
                CaptchaRefreshEvent captchaRefreshEvent3 = new CaptchaRefreshEvent();
                captchaRefreshEvent3.type = 1;
                EventBus.getDefault().post(captchaRefreshEvent3);
                Intent intent = new Intent(this.activity, RegisterActivity.class);
                Bundle extras = new Bundle();
                extras.putString("BUNDLE_KEY_REGISTER_PHONE", this.phone);
                extras.putString("KEY_FRAGMENT", "FRAGMENT_REGISTER_CODE");
                extras.putString("from", "login");
                intent.putExtras(extras);
                this.activity.startActivity(intent);
            } else {
                CaptchaRefreshEvent captchaRefreshEvent4 = new CaptchaRefreshEvent();
                captchaRefreshEvent4.type = 2;
                EventBus.getDefault().post(captchaRefreshEvent4);
            }
        }
    }
}
