/*
 * Handles the response to cancelling points deduction. A valid response with a main model logs the
 * deselect event and applies that model to the presenter. A failed response, or one without a
 * model, shows the empty page.
 */
package com.dangdang.buy2.checkout.callback2;

import com.dangdang.buy2.checkout.request.CancelUsedPointRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：取消使用积分请求的监听器
 */
public final class CancelSelectCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutPresenter presenter;
    final CancelUsedPointRequest request;

    CancelSelectCallback(CheckoutPresenter presenter, CancelUsedPointRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8681, new Class[0], void.class).isSupported) {
            return;
        }
        // A valid reply with no main model leads to the same empty view as a failed one.
        if (request.checkResponse()) {
            if (request.mainModel != null) {
                presenter.view.trackEvent(2200, 7505, "floor=积分#type=取消选中");
                CheckoutPresenter.applyMainModel(presenter, request.mainModel);
            } else {
                presenter.view.showEmpty();
            }
        } else {
            presenter.view.showEmpty();
        }
    }
}
