/*
 * Handles the response of the book-code check request. When the response passes its check and a
 * listener is set, the listener's book-code button callback runs. A failed check does nothing
 * here.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.payment.BookCodeCheckRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UseBookCodeCallback implements ApiRequest2.RequestCallback {

    final UseBookCodeFragment fragment;
    /**
     * This is the request whose response is checked; it is passed in rather than read from the
     * fragment.
     */
    final BookCodeCheckRequest checkModel;

    UseBookCodeCallback(UseBookCodeFragment fragment, BookCodeCheckRequest checkModel) {
        this.fragment = fragment;
        this.checkModel = checkModel;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9882,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (checkModel.checkResponse() && fragment.listener != null){
            fragment.listener.onBtnBookCodeClick();
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
