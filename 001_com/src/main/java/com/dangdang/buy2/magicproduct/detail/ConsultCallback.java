/*
 * Turns the host product's priceInfo into a consult entry when a ShopSetTemplateRequest passes its
 * check, reports status "1" and has a link URL. It rewrites the link, title, message, data type
 * and font styles and flags the product model as presale. It then logs an event, pushes the price
 * info to the page view and sets showBanner on the banner item at position -2.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.detail2.ShopSetTemplateRequest;
import com.dangdang.buy2.magicproduct.model.BannerItem;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConsultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;
    final ShopSetTemplateRequest consultResult;

    ConsultCallback(MagicProductPresenter presenter, ShopSetTemplateRequest consultResult) {
        this.presenter = presenter;
        this.consultResult = consultResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (consultResult.checkResponse() && TextUtils.equals("1", consultResult.status) && !TextUtils.isEmpty(consultResult.linkUrl)) {
            // Without priceInfo there is nothing to rewrite, so the callback returns before
            // logging or touching the view.
            if (this.presenter.host.getProduct().priceInfo == null) {
                return;
            }
            // The product id is appended as pageid. With a link ending in ?a=1 and product id 123,
            // the stored link ends in ?a=1&pagesource=1&pageid=123.
            this.presenter.host.getProduct().priceInfo.link_url_app = this.consultResult.linkUrl + "&pagesource=1&pageid=" + this.presenter.host.getProduct().id;
            this.presenter.host.getProduct().priceInfo.title = "咨询";
            this.presenter.host.getProduct().priceInfo.message = "点我咨询感兴趣的课程";
            this.presenter.host.getProduct().priceInfo.dataType = "-1";
            this.presenter.host.getProduct().priceInfo.fontStyles = null;
            this.presenter.productModel.isPresale = true;
            DebugLog.onEvent(this.presenter.getContext(), 1010, 6403, "", "", 0, "model_name=groupbtn");
            if (StringUtils.nullToEmpty(this.presenter.host.getProduct().priceInfo.dataType).equals("0")) {
                this.presenter.host.getPageView().setPriceInfo(this.presenter.host.getProduct().priceInfo, false);
                ((BannerItem) this.presenter.host.getItemAt(-2)).showBanner = true;
            } else {
                this.presenter.host.getPageView().setPriceInfo(this.presenter.host.getProduct().priceInfo, true);
                ((BannerItem) this.presenter.host.getItemAt(-2)).showBanner = false;
            }
            // Refreshes item -2 so the showBanner value set above reaches the view.
            this.presenter.getDetailView().refreshItem(-2);
        }
    }
}
