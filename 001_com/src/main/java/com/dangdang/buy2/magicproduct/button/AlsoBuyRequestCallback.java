/*
 * Applies a finished also-bought recommendation request to the product detail page. If the view is
 * still valid and the reply passes its check, the request id, page trace and recommended and ad
 * lists are copied onto the presenter's shared product, and a tracking event is logged. Either
 * way, the also-buy floor is then bound from what the product holds.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.utils.MagicLogUtils;
import com.dangdang.buy2.product.comment.MallProductRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlsoBuyRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final ProductDetailPresenter presenter;
    final MallProductRequest response;

    AlsoBuyRequestCallback(ProductDetailPresenter productDetailPresenter, MallProductRequest alsoBuyRequest) {
        this.presenter = productDetailPresenter;
        this.response = alsoBuyRequest;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18909, new Class[0], Void.TYPE).isSupported || this.presenter.isViewInvalid()) {
            return;
        }
        if (this.response.checkResponse()) {
            this.presenter.product.alsoBuyRequestId = this.response.getRequestId();
            this.presenter.product.page_trace = this.response.getPageTrace();
            this.presenter.product.buyAlsoBuy = this.response.getRecommendedProducts();
            this.presenter.product.adProducts = this.response.getAdProducts();
            // Both lists are emptied only when both are short: 5 recommendations with 2 ads are
            // cleared, but 5 with 3, or 6 with 0, are kept.
            if (this.presenter.product.buyAlsoBuy.size() < 6 && this.presenter.product.adProducts.size() < 3) {
                this.presenter.product.buyAlsoBuy.clear();
                this.presenter.product.adProducts.clear();
            }
            String str;
            if (!StringUtils.isEmpty(this.presenter.product.page_trace)) {
                str = this.presenter.product.page_trace;
            } else {
                // With no page trace, the log text falls back to the request id plus the model
                // tag.
                str = "requestid=" + this.response.getRequestId() + MagicLogUtils.getModelNameTag(30);
            }
            AppLogger.logEvent(this.presenter.getContext(), 1010, 6403, "", "", 0, str);
        }
        this.presenter.getDetailView().bindAlsoBuyFloor();
    }
}
