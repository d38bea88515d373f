/*
 * Completion callback for the password-reset ResetPasswordRequest. It holds the fragment, the
 * request and the account that was checked. On a valid response it hands the work to
 * RepasswordAccountListUpdater on the main thread, which reads all three fields.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.loginplug.request.ResetPasswordRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Callback of the account list request for password reset
public final class RepasswordCheckCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RepasswordOtherMethodFragment fragment;

    final ResetPasswordRequest response;

    final String account;

    RepasswordCheckCallback(RepasswordOtherMethodFragment fragment, ResetPasswordRequest response, String account) {
        this.fragment = fragment;
        this.response = response;
        this.account = account;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens if the fragment's context is gone or the response fails its check.
        if (this.fragment.mContext != null && this.response.checkResponse()) {
            // Posting to the main looper keeps the adapter and list view changes on the UI thread,
            // whatever thread calls back.
            new Handler(Looper.getMainLooper()).post(new RepasswordAccountListUpdater(this));
        }
    }
}
