/*
 * Request callback for submitting the SMS code. It keeps the phone and code that were sent and
 * posts a RegisterCodeSubmitRunnable to the main looper, which forwards them to the password step
 * on success.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterCodeSubmitCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    /**
     * Phone and code are captured at submit time, so later edits in the view do not change what is
     * passed on.
     */
    final String code;
    final RegisterCodeFragment fragment;
    final String phone;

    RegisterCodeSubmitCallback(RegisterCodeFragment fragment, String phone, String code) {
        this.fragment = fragment;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 36315, new Class[0], Void.TYPE).isSupported) {
            new Handler(Looper.getMainLooper()).post(new RegisterCodeSubmitRunnable(this));
        }
    }
}
