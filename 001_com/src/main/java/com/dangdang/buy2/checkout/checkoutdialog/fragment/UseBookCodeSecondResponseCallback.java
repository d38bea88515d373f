/*
 * Completion callback for a CancelExtractionCodeRequest that mirrors the use-code callback. It
 * calls onBtnBookCodeClick on the fragment's listener only when checkResponse() passes, so the
 * listener gets the same notification after a code is either used or cancelled.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.request.CancelExtractionCodeRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UseBookCodeSecondResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelExtractionCodeRequest checker;
    final UseBookCodeFragment useBookCodeFragment;

    UseBookCodeSecondResponseCallback(UseBookCodeFragment useBookCodeFragment, CancelExtractionCodeRequest cancelExtractionCodeRequest) {
        this.useBookCodeFragment = useBookCodeFragment;
        this.checker = cancelExtractionCodeRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        // A Robust patch, if installed, replaces this body through PatchProxy.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens on a failed check or when no listener is set.
        if (this.checker.checkResponse() && this.useBookCodeFragment.listener != null) {
            this.useBookCodeFragment.listener.onBtnBookCodeClick();
        }
    }
}
