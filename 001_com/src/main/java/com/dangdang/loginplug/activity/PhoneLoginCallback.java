/*
 * Handles the phone-number login reply, read from the activity's phoneLoginRequest. Success
 * records the mobile number as the activity's account and calls onLoginSuccess with the request's
 * LoginInfo; failure logs the error and posts a type-2 CaptchaRefreshEvent.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.core.log.AppLogger;
import com.dangdang.loginplug.data.CaptchaRefreshEvent;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 手机号登录回调
 */
public final class PhoneLoginCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final NewLoginActivity activity;

    PhoneLoginCallback(NewLoginActivity newLoginActivity) {
        this.activity = newLoginActivity;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36087, new Class[0], Void.TYPE).isSupported) {
            if (this.activity.phoneLoginRequest.checkResponse()) {
                // The account is updated first, so it already holds the mobile number when
                // onLoginSuccess runs.
                this.activity.account = this.activity.phoneLoginRequest.mobile;
                this.activity.onLoginSuccess(this.activity.phoneLoginRequest.loginInfo);
                return;
            }
            // Logging is skipped when mContext is null or the code is 1; the type-2 captcha event
            // below is posted for every failure either way.
            if (!(this.activity.mContext == null || this.activity.phoneLoginRequest.getErrorCode() == 1)) {
                AppLogger.logError(this.activity.mContext, "LoginFailed", "errorCode:" + this.activity.phoneLoginRequest.getErrorCode() + ",errorMsg:" + this.activity.phoneLoginRequest.getErrorMsg() + "#手机号登录失败");
            }
            CaptchaRefreshEvent captchaRefreshEvent = new CaptchaRefreshEvent();
            captchaRefreshEvent.type = 2;
            EventBus.getDefault().post(captchaRefreshEvent);
        }
    }
}
