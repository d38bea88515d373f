/*
 * Handles the response of the cancel-extraction-code request the same way UseBookCodeCallback
 * handles the check request. A passing response with a listener set triggers onBtnBookCodeClick,
 * so the listener gets the same signal for both use and cancel. A failed check does nothing here.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.payment.CancelExtractionCodeRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UseBookCodeVerifyCallback implements ApiRequest2.RequestCallback {

    final UseBookCodeFragment fragment;
    /**
     * This is the cancel request whose response is checked; it is passed in at construction.
     */
    final CancelExtractionCodeRequest checkModel;

    UseBookCodeVerifyCallback(UseBookCodeFragment fragment, CancelExtractionCodeRequest checkModel) {
        this.fragment = fragment;
        this.checkModel = checkModel;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9883,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (checkModel.checkResponse() && fragment.listener != null){
            fragment.listener.onBtnBookCodeClick();
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
