/*
 * Handles a digital read-auth reply. On success it stores the auth flag on the wrapped product,
 * lets the banner floor handle reading the e-book, and selects the tab at that floor's index.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.ProductBannerFloor;
import com.dangdang.request.DigitalReadAuthRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EBookCallback implements ApiRequest2.RequestCallback {
    EBookCallback(ProductDetailPresenter _presenter, DigitalReadAuthRequest _response) {
        presenter = _presenter;
        response = _response;
    }
    final ProductDetailPresenter presenter;
    final DigitalReadAuthRequest response;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18887, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            boolean isSuccess = response.checkResponse();
            if (isSuccess) {
                // The auth flag is written before handlerReadEBook runs, so the banner floor sees
                // the fresh value.
                presenter.product.mProduct.hasauth = response.hasAuth;
                ProductBannerFloor productBannerFloor = (ProductBannerFloor) presenter.presenter.getModel(-2);
                // With no banner floor, the auth flag is still kept but no tab changes.
                if (productBannerFloor == null) {
                    return;
                } else {
                    productBannerFloor.handlerReadEBook();
                    presenter.presenter.selectTab(productBannerFloor.floorIndex);
                }
            }
        }

    }
    public static ChangeQuickRedirect redirect;

}
