/*
 * Shows or hides the store banner floor at key 65 from a group banner reply. Only a successful
 * reply with a non-empty result binds the floor with its result and link url; every other case
 * hides it.
 */
package com.dangdang.buy2.magicproduct.button;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.ProductStoreBannerFloor;
import com.dangdang.buy2.magicproduct.request.GroupBannerRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreBannerCallback implements ApiRequest2.RequestCallback {
    StoreBannerCallback(ProductDetailPresenter _presenter, GroupBannerRequest _response) {
        presenter = _presenter;
        response = _response;
    }
    final ProductDetailPresenter presenter;
    final GroupBannerRequest response;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18899, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            // The floor is fetched before the check so failure paths can still hide it.
            ProductStoreBannerFloor storeBannerFloor = (ProductStoreBannerFloor) presenter.presenter.getModel(65);
            boolean isSuccess = response.checkResponse();
            if (isSuccess) {
                if (storeBannerFloor == null) {
                    // A null floor is handed to hideFloor as it is before returning.
                    presenter.getDetailView().hideFloor(storeBannerFloor);
                    return;
                }
                // TextUtils.isEmpty treats null and "" alike, so either one hides the banner.
                if (!TextUtils.isEmpty(response.result)) {
                    storeBannerFloor.result = response.result;
                    storeBannerFloor.linkUrl = response.linkUrl;
                    presenter.getDetailView().bindFloor(storeBannerFloor);
                } else {
                    presenter.getDetailView().hideFloor(storeBannerFloor);
                }
            } else {
                presenter.getDetailView().hideFloor(storeBannerFloor);
            }
        }

    }
    public static ChangeQuickRedirect redirect;

}
