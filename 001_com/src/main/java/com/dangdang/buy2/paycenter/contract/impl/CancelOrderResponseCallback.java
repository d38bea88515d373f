/*
 * Runs when the CancelCouponRequest started by CancelOrderCallback returns. It reaches the view
 * through that callback's presenter and closes the screen without looking at the response.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class CancelOrderResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelOrderCallback callback;

    CancelOrderResponseCallback(CancelOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        callback.presenter.view.closeView();
    }
}
