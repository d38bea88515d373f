/*
 * Sets the page URL on the host after the shop template check returns. A shop flagged with
 * isSetTemplate "1" and a non-empty templateUrl gets that URL tagged with page source and page id.
 * A "1" flag with no URL leaves the current URL untouched, and any other outcome clears it to an
 * empty string. Nothing happens when the presenter has no host.
 */
package com.dangdang.buy2.shop.core.presenter2;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.request.ShopTemplateCheckRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PageUrlCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final String pageId;
    final ShopTemplateCheckRequest productRequest;
    final ShopFloorPresenter presenter;

    PageUrlCallback(ShopFloorPresenter shopFloorPresenter, ShopTemplateCheckRequest shopSetTemplateRequest, String str) {
        this.presenter = shopFloorPresenter;
        this.productRequest = shopSetTemplateRequest;
        this.pageId = str;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19426, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.productRequest.checkResponse() && this.presenter.host != null) {
            if (!"1".equals(this.productRequest.isSetTemplate)) {
                this.presenter.host.setPageUrl("");
            } else if (!TextUtils.isEmpty(this.productRequest.templateUrl)) {
                // the suffix is joined with & directly, e.g. templateUrl "t?x=1" and pageId "88"
                // give "t?x=1&pagesource=2&pageid=88"
                this.presenter.host.setPageUrl(this.productRequest.templateUrl + "&pagesource=2&pageid=" + this.pageId);
            }
        } else if (this.presenter.host != null) {
            this.presenter.host.setPageUrl("");
        }
    }
}
