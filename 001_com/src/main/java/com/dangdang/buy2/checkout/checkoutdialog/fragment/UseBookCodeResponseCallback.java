/*
 * Completion callback for an ExtractionCodeUseRequest. It keeps the request it was built with,
 * checks that request's response, and fires onBtnBookCodeClick on the fragment's listener only
 * when the check passes and a listener exists.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.request.ExtractionCodeUseRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UseBookCodeResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ExtractionCodeUseRequest checker;
    final UseBookCodeFragment useBookCodeFragment;

    UseBookCodeResponseCallback(UseBookCodeFragment useBookCodeFragment, ExtractionCodeUseRequest extractionCodeUseRequest) {
        this.useBookCodeFragment = useBookCodeFragment;
        this.checker = extractionCodeUseRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        // A Robust patch, if installed, replaces this body through PatchProxy.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check or a missing listener ends the callback silently; no error is reported
        // from here.
        if (this.checker.checkResponse() && this.useBookCodeFragment.listener != null) {
            this.useBookCodeFragment.listener.onBtnBookCodeClick();
        }
    }
}
