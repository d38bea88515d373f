/*
 * Handles the shop info response. It stops if the presenter's context is gone or the response
 * check fails, which leaves any earlier shopInfo in place. Otherwise it stores the shop info on
 * the presenter and calls showInfo, which draws only when a view is attached.
 */
package com.dangdang.buy2.shop.core.callback;

import com.dangdang.buy2.shop.request.ShopInfoRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ShopMainPresenter presenter;
    final ShopInfoRequest request;

    ShopInfoCallback(ShopMainPresenter presenter, ShopInfoRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19399, new Class[0], Void.TYPE).isSupported || !this.presenter.isContextAlive() || !this.request.checkResponse()) {
            return;
        }
        this.presenter.shopInfo = this.request.shopInfo;
        this.presenter.showInfo();
    }
}
