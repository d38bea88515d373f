/*
 * Handles a verify response for WXBindActivity. When checkResponse passes and the request asks for
 * phone validation, the request's mobile number is passed on as a "phonecode" bundle event. When
 * it passes without phone validation, verification finishes through onVerifySuccess. A failed
 * check does nothing here.
 */
package com.dangdang.loginplug.activity;

import android.os.Bundle;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneCodeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect robustRedirect;
    final WXBindActivity activity;

    PhoneCodeCallback(WXBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 31292, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (activity.verifyRequest.checkResponse()) {
                if (activity.verifyRequest.usePhoneValidate) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", activity.verifyRequest.mobile);
                    activity.onBundleEvent("phonecode", bundle);
                } else {
                    WXBindActivity.onVerifySuccess(activity);
                }
            }

        }
    }
}
