/*
 * Handles the reply to a DigitalReadAuthRequest. The callback does nothing once the presenter is
 * detached or when the response check fails. Otherwise it copies hasAuth onto the shared product,
 * refreshes the label of the floor stored under key -2, and calls host.removeItemAt with that
 * floor's floorIndex.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.model.BannerItem;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DigitalReadAuthRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AuthCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductPresenter presenter;
    final DigitalReadAuthRequest authResponse;

    AuthCallback(MagicProductPresenter magicProductPresenterImp, DigitalReadAuthRequest digitalReadAuthRequest) {
        this.presenter = magicProductPresenterImp;
        this.authResponse = digitalReadAuthRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15871, new Class[0], Void.TYPE).isSupported && !this.presenter.isDetached()) {
            if (this.authResponse.checkResponse()) {
                this.presenter.productModel.product.hasauth = this.authResponse.hasAuth;
                BannerItem bannerItem = (BannerItem) this.presenter.host.getItemAt(-2);
                // Without a -2 floor, the auth flag is still saved on the product, but no floor is
                // refreshed.
                if (bannerItem == null) {
                    return;
                }
                bannerItem.updateLabel();
                this.presenter.host.removeItemAt(bannerItem.floorIndex);
            }
        }
    }
}
