/*
 * Maps a customer service room state to the detail view. State 0 hides the entry. State 2 shows it
 * with the second flag false and sets costomerServiceType to 3. Any other state shows it with both
 * flags true and sets the type to 1.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.request.ApiRequest2;
import com.dangdang.buy2.magicproduct.request.ServiceRoomStateRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ServiceTypeCallback implements ApiRequest2.RequestCallback {
    ServiceTypeCallback(ProductDetailPresenter _presenter, ServiceRoomStateRequest _response) {
        presenter = _presenter;
        response = _response;
    }
    final ProductDetailPresenter presenter;
    final ServiceRoomStateRequest response;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18884, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            // State 0 leaves costomerServiceType unchanged. For example, roomState 5 falls to the
            // last branch, giving type 1 and showCustomerService(true, true).
            if (response.roomState == 0) {
                presenter.presenter.getDetailView().showCustomerService(false, false);
            } else {
                if (response.roomState == 2) {
                    presenter.product.costomerServiceType = 3;
                    presenter.presenter.getDetailView().showCustomerService(true, false);
                } else {
                    presenter.product.costomerServiceType = 1;
                    presenter.presenter.getDetailView().showCustomerService(true, true);
                }
            }
        }

    }
    public static ChangeQuickRedirect redirect;

}
