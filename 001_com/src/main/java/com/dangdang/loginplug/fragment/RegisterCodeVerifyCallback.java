/*
 * Callback for the SMS code verification request that keeps the phone and the entered code and
 * hands the result handling to RegisterCodeVerifyRunnable.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.network.RequestExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterCodeVerifyCallback implements RequestExecutor.RequestCallback {

    public static ChangeQuickRedirect redirectTarget;
    final RegisterCodeFragment fragment;
    final String phone;
    final String phoneCode;

    RegisterCodeVerifyCallback(RegisterCodeFragment fragment, String phone, String phoneCode) {
        this.fragment = fragment;
        this.phone = phone;
        this.phoneCode = phoneCode;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31494, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posting to a Handler on the main looper runs the runnable on the UI thread, whichever
        // thread calls back, as its view updates require.
        new Handler(Looper.getMainLooper()).post(new RegisterCodeVerifyRunnable(this));
    }
}
