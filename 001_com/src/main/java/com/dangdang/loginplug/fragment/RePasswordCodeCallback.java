/*
 * Request callback for RePasswordCodeFragment that does no checking itself: it posts a
 * RePasswordCodeErrorRunnable to the main looper, and that runnable reads the response.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RePasswordCodeCallback implements ApiRequest.RequestCallback2 {
    final RePasswordCodeFragment fragment;

    RePasswordCodeCallback(RePasswordCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void callBack() {
        // Posting to the main looper keeps the runnable's toast and view calls on the UI thread,
        // whatever thread callBack runs on.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31410, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        (new Handler(Looper.getMainLooper())).post(new RePasswordCodeErrorRunnable(this));
    }
}
