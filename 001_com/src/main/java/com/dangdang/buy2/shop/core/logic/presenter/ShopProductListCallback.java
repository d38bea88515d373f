/*
 * Shows the shop's bottom menu from a menu reply and falls back to three built-in menus when the
 * reply has none. Nothing is shown if the context is gone, the reply fails its check, or the view
 * is detached.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.request.ShopBottomMenuRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 底部菜单回调
 */
public final class ShopProductListCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMainPresenter presenter;
    final ShopBottomMenuRequest response;

    ShopProductListCallback(ShopMainPresenter shopPresenter, ShopBottomMenuRequest request) {
        presenter = shopPresenter;
        response = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!presenter.isContextAlive()) {
            return;
        }
        if (!response.checkResponse() || presenter.view == null) {
            return;
        }
        // A null menu list and an empty one both lead to the defaults.
        if (response.menus != null && !response.menus.isEmpty()) {
            presenter.view.showBottomMenu(response.menus);
        } else {
            presenter.view.showBottomMenu(ShopMainPresenter.getDefaultMenus(presenter));
        }
    }

}
