/*
 * Maps the state field of a ServiceRoomStateRequest reply to page view updates, skipping this once
 * the presenter is detached. State 0 sets updateState(false, false) and leaves scrollPosition
 * unchanged. State 2 sets scrollPosition to 3 and updateState(true, false). Any other value sets
 * scrollPosition to 1 and updateState(true, true).
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.ServiceRoomStateRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResponseStatusCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductPresenter presenter;
    final ServiceRoomStateRequest response;

    ResponseStatusCallback(MagicProductPresenter magicProductPresenterImp, ServiceRoomStateRequest serviceRoomStateRequest) {
        this.presenter = magicProductPresenterImp;
        this.response = serviceRoomStateRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15868, new Class[0], Void.TYPE).isSupported && !this.presenter.isDetached()) {
            if (this.response.state == 0) {
                this.presenter.host.getPageView().updateState(false, false);
            } else if (this.response.state == 2) {
                this.presenter.productModel.scrollPosition = 3;
                this.presenter.host.getPageView().updateState(true, false);
            } else {
                this.presenter.productModel.scrollPosition = 1;
                this.presenter.host.getPageView().updateState(true, true);
            }
        }
    }
}
