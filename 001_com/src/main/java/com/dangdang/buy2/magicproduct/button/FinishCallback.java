/*
 * Tells the detail view to bind its tail floors once a request finishes, unless the PatchProxy
 * redirect handles the call or the presenter's view is no longer valid; it reads no response data.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final ProductDetailPresenter presenter;

    FinishCallback(ProductDetailPresenter productDetailPresenter) {
        this.presenter = productDetailPresenter;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18907, new Class[0], Void.TYPE).isSupported || this.presenter.isViewInvalid()) {
            return;
        }
        this.presenter.getDetailView().bindTailFloors();
    }
}
