/*
 * Handles the response of the fragment's activation request. When the response check passes, or
 * the error code is 1, it hands the request result and code to the listener. It then shows the
 * request's error message as a toast.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActiveBookCodeCallback implements ApiRequest2.RequestCallback {

    final ActiveBookCodeFragment fragment;

    ActiveBookCodeCallback(ActiveBookCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9574,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Error code 1 is accepted alongside a passing check, so the listener's second argument
        // lets it tell the two cases apart.
        if (fragment.activeBookCodeRequest.checkResponse() ||
                fragment.activeBookCodeRequest.getErrorCode() == 1) {
            if( fragment.listener != null){
                fragment.listener.onActiveSuccess(fragment.activeBookCodeRequest.result, fragment.activeBookCodeRequest.getErrorCode());
            }
        }
        // This runs whatever the outcome, so a toast appears even after success; its text comes
        // straight from the request.
        ToastManager.getInstance(fragment.getContext()).showToast(fragment.activeBookCodeRequest.getErrorMsg());
    }

    public static ChangeQuickRedirect patchRedirect;
}
