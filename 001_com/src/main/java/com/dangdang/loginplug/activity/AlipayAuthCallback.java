/*
 * Handles the server reply to an Alipay login request: a valid response moves on to the Alipay
 * authorization step on the main thread, and a failed one is logged under ThirdLoginTokenFailed
 * with its error code and message.
 */
package com.dangdang.loginplug.activity;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.core.log.AppLogger;
import com.dangdang.loginplug.request.AlipayLogin;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlipayAuthCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final NewLoginActivity activity;
    final AlipayLogin request;

    AlipayAuthCallback(NewLoginActivity newLoginActivity, AlipayLogin alipayLogin) {
        this.activity = newLoginActivity;
        this.request = alipayLogin;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36095, new Class[0], Void.TYPE).isSupported) {
            // On success the work hops to the main looper through a new Handler, so
            // AlipayAuthRunnable runs on the UI thread whichever thread delivered this callback.
            if (this.request.checkResponse()) {
                new Handler(Looper.getMainLooper()).post(new AlipayAuthRunnable(this));
            } else {
                AppLogger.logError(this.activity.mContext, "ThirdLoginTokenFailed", "errorCode:" + this.request.getErrorCode() + ",errorMsg:" + this.request.getErrorMsg() + "支付宝接口请求失败登录失败");
            }
        }
    }
}
