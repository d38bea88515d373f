/*
 * Request callback for the account step's register request; it does no work on the calling thread
 * and posts a RegisterAccountResultRunnable to the main looper, where the result can touch the
 * fragment's views.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterAccountCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final RegisterAccountFragment fragment;

    RegisterAccountCallback(RegisterAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 36285, new Class[0], Void.TYPE).isSupported) {
            // A new Handler is made per callback; the runnable reaches the fragment through this
            // callback.
            new Handler(Looper.getMainLooper()).post(new RegisterAccountResultRunnable(this));
        }
    }
}
