/*
 * Applies a finished buy-also-buy request to the detail page in the same way as the also-bought
 * callback, with three differences. Its check may show a message on failure, it does not store the
 * request id, and it logs two events. The also-buy floor is rebound from the product whether or
 * not the reply passes.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.utils.MagicLogUtils;
import com.dangdang.buy2.product.comment.BookProductRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BuyAlsoBuyCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final ProductDetailPresenter presenter;
    final BookProductRequest response;

    BuyAlsoBuyCallback(ProductDetailPresenter productDetailPresenter, BookProductRequest buyAlsoBuyRequest) {
        this.presenter = productDetailPresenter;
        this.response = buyAlsoBuyRequest;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        // Nothing runs once the presenter reports its view invalid, so no product field is written
        // for a page that is gone.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18908, new Class[0], Void.TYPE).isSupported || this.presenter.isViewInvalid()) {
            return;
        }
        if (this.response.checkResponseAndShowMsg()) {
            this.presenter.product.page_trace = this.response.getPageTrace();
            this.presenter.product.buyAlsoBuy = this.response.getRecommendedProducts();
            this.presenter.product.adProducts = this.response.getAdProducts();
            // Clears both lists only when there are fewer than 6 recommendations and fewer than 3
            // ads; 4 recommendations with 3 ads are kept.
            if (this.presenter.product.buyAlsoBuy.size() < 6 && this.presenter.product.adProducts.size() < 3) {
                this.presenter.product.buyAlsoBuy.clear();
                this.presenter.product.adProducts.clear();
            }
            String str;
            if (!StringUtils.isEmpty(this.presenter.product.page_trace)) {
                str = this.presenter.product.page_trace;
            } else {
                str = "requestid=" + this.response.getRequestId() + MagicLogUtils.getModelNameTag(25);
            }
            AppLogger.logEvent(this.presenter.getContext(), 1010, 6403, "", "", 0, str);
            AppLogger.logEvent(this.presenter.getContext(), 1010, 6403, "", "", 0, "floor=推广商品");
        }
        this.presenter.getDetailView().bindAlsoBuyFloor();
    }
}
