/*
 * Handles the reply to PayFloorPresenter.loadDeliveryFloor. On a valid reply it hands the activity
 * to every type-1 floor item and calls the view's showLoading; an invalid reply changes nothing.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import com.dangdang.buy2.paycenter.request.PinTuanActivityRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloorPostCallback implements ApiRequest.RequestCallback2 {
    final PayFloorPresenter presenter;
    final PinTuanActivityRequest response;

    FloorPostCallback(PayFloorPresenter presenter, PinTuanActivityRequest response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public void callBack() {
        // Robust patch hook: when a patch handles this call, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            presenter.updateFloorData(response.activity, 1);
            presenter.listener.showLoading();
        }
    }

    public static ChangeQuickRedirect redirectTarget;
}
