/*
 * After a delivery-time request, while the presenter is attached, converts the product's timestamp
 * into remaining milliseconds and passes them to the page view.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.helper.MagicTextUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeliveryTimeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductPresenter presenter;

    DeliveryTimeCallback(MagicProductPresenter magicProductPresenterImp) {
        this.presenter = magicProductPresenterImp;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15872, new Class[0], Void.TYPE).isSupported && !this.presenter.isDetached()) {
            // MagicTextUtils.getRemainingMillis reads productModel.timestamp as it stands when the
            // callback runs, not as it was when the request was sent.
            this.presenter.host.getPageView().setRemainingTime(MagicTextUtils.getRemainingMillis(this.presenter.productModel.timestamp, this.presenter.getContext()));
        }
    }
}
