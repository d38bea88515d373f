/*
 * Handles the reply to PayFloorPresenter.loadServiceFloor. On a valid reply it hands the
 * activities to every type-3 floor item and calls the view's showLoading; an invalid reply changes
 * nothing.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import com.dangdang.buy2.paycenter.request.ActivityRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloorRefreshCallback implements ApiRequest.RequestCallback2 {
    final PayFloorPresenter presenter;
    final ActivityRequest response;

    FloorRefreshCallback(PayFloorPresenter presenter, ActivityRequest response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public void callBack() {
        // Robust patch hook: when a patch handles this call, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17311, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            presenter.updateFloorData(response.activities, 3);
            presenter.listener.showLoading();
        }
    }

    public static ChangeQuickRedirect redirectTarget;
}
