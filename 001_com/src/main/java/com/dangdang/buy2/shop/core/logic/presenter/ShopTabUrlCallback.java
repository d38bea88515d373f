/*
 * Sets the header title on ShopMainLogic's listener from a shop-template check reply. The title is
 * cleared on a failed reply or when no template is set. When a template is set, the title becomes
 * the template URL with page parameters appended.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.request.ShopTemplateCheckRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 店铺模板地址回调
 */
public final class ShopTabUrlCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMainLogic presenter;
    final ShopTemplateCheckRequest response;

    final String pageId;

    ShopTabUrlCallback(ShopMainLogic shopPresenter, ShopTemplateCheckRequest shopTemplateCheckRequest, String currentPageId) {
        presenter = shopPresenter;
        response = shopTemplateCheckRequest;
        pageId = currentPageId;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no listener there is nothing to update, so even a good reply is ignored.
        if (!response.checkResponse() || presenter.listener == null) {
            if (presenter.listener != null) {
                presenter.listener.setHeaderTitle("");
            }
            return;
        }
        // Any value other than "1" counts as no template.
        if (!"1".equals(response.isSetTemplate)) {
            presenter.listener.setHeaderTitle("");
            return;
        }
        // A template that is set but has no URL leaves the title as it was instead of clearing it.
        if (TextUtils.isEmpty(response.templateUrl)) {
            return;
        }
        // Example: templateUrl "t?a=1" and pageId "p9" give "t?a=1&pagesource=2&pageid=p9".
        presenter.listener.setHeaderTitle(response.templateUrl + "&pagesource=2&pageid=" + pageId);
    }

}
