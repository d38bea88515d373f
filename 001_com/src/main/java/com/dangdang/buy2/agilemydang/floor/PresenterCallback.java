/*
 * Receives the floor-structure reply for MyDangPresenter. While the host view is still valid, it
 * stores the loaded pages and service URL in the host repository and then calls select with the
 * loader's error code.
 */
package com.dangdang.buy2.agilemydang.floor;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PresenterCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final MyDangPresenter presenter;
    final FloorStructLoader request;

    PresenterCallback(MyDangPresenter presenter, FloorStructLoader request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6545, new Class[0], Void.TYPE).isSupported || presenter.isViewInvalid()) {
            return;
        }
        // The check above ensures view and its presenter are non-null here, and the repository is
        // filled before select is invoked.
        presenter.view.getRepository().floors = request.pages;
        presenter.view.getRepository().serviceUrl = request.getServiceUrl();
        presenter.view.getPresenter().select(request.getErrorCode());
    }
}
