/*
 * Answers a request callback for a RePasswordAccountFragment by handing itself to
 * RePasswordCodeResultRunnable, which reaches the fragment through it.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RePasswordCallback implements RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final RePasswordAccountFragment fragment;

    RePasswordCallback(RePasswordAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31388, new Class[0], Void.TYPE).isSupported) {
            // Posting to the main looper runs the runnable on the UI thread whichever thread calls
            // callBack. It also always runs after callBack has returned.
            new Handler(Looper.getMainLooper()).post(new RePasswordCodeResultRunnable(this));
        }
    }
}
