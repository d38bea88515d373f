/*
 * Completion callback for the reset code-send request. It does no checking itself and posts
 * RepasswordSendResultRunnable to the main thread, which reads the fragment's otherMethodRequest.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Callback after send-code request completes for password reset
public final class RepasswordSendCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RepasswordOtherMethodFragment fragment;

    RepasswordSendCallback(RepasswordOtherMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The result handling touches dialogs and fragment events, so it is moved onto the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new RepasswordSendResultRunnable(this));
    }
}
