/*
 * Fills the shop page's bottom buttons from the menu request, using the presenter's built-in
 * three-entry menu when the server sends none.
 */
package com.dangdang.buy2.shop.core.presenter2;

import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.request.ShopMenuRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopLinkListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ShopMainPresenter presenter;
    final ShopMenuRequest request;

    ShopLinkListCallback(ShopMainPresenter shopMainPresenter, ShopMenuRequest shopMenuRequest) {
        this.presenter = shopMainPresenter;
        this.request = shopMenuRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19440, new Class[0], Void.TYPE).isSupported && this.presenter.isContextAlive() && this.request.checkResponse()) {
            // With no view there is nothing to show, so the response is dropped.
            if (this.presenter.view == null) {
                return;
            }
            // A null or empty menu list falls back to defaultMenu; any non-empty list is shown
            // exactly as received.
            if (this.request.menus == null || this.request.menus.isEmpty()) {
                ((ShopMainViewDelegate) this.presenter.view).showBottomButtons(this.presenter.defaultMenu());
            } else {
                ((ShopMainViewDelegate) this.presenter.view).showBottomButtons(this.request.menus);
            }
        }
    }
}
