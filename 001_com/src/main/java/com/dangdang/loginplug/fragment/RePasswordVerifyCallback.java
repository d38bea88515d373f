/*
 * Request callback for the code check on RePasswordCodeFragment. It only posts a
 * RePasswordVerifyResultRunnable to the main looper, and that runnable reads the response and
 * navigates.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RePasswordVerifyCallback implements ApiRequest.RequestCallback2 {
    final RePasswordCodeFragment fragment;

    RePasswordVerifyCallback(RePasswordCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void callBack() {
        // A new main-looper Handler is made for each reply, and the runnable runs later, after
        // callBack has returned.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31412, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        (new Handler(Looper.getMainLooper())).post(new RePasswordVerifyResultRunnable(this));
    }
}
