/*
 * Handles the reply to a BookProductRequest. If the presenter is still alive and the response
 * passes checkResponseAndShowMsg, the related and recommended product lists are copied onto the
 * presenter's productModel and two tracking events are logged. The detail view's
 * onRecommendsLoaded then runs whether the check passed or not.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.product.comment.BookProductRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlsoBuyCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;
    final BookProductRequest alsoBuyResult;

    AlsoBuyCallback(MagicProductPresenter presenter, BookProductRequest alsoBuyResult) {
        this.presenter = presenter;
        this.alsoBuyResult = alsoBuyResult;
    }

    @Override
    public final void callBack() {
        // If a Robust patch exists for this method, PatchProxy.proxy runs it and reports
        // isSupported, and the original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.presenter.isDestroyed()) {
            if (this.alsoBuyResult.checkResponseAndShowMsg()) {
                this.presenter.productModel.relatedProducts = this.alsoBuyResult.getRelatedProducts();
                this.presenter.productModel.recommendProducts = this.alsoBuyResult.getRecommendProducts();
                // Both lists are dropped only when both fall short. For example, 5 related with 2
                // recommended clears both, but 5 related with 3 recommended keeps both.
                if (this.presenter.productModel.relatedProducts.size() < 6 && this.presenter.productModel.recommendProducts.size() < 3) {
                    this.presenter.productModel.relatedProducts.clear();
                    this.presenter.productModel.recommendProducts.clear();
                }
                DebugLog.onEvent(this.presenter.getContext(), 1010, 6403, "", "", 0, "requestid=" + this.alsoBuyResult.getRequestId() + "#model_name=mb_product_alsobuy");
                DebugLog.onEvent(this.presenter.getContext(), 1010, 6403, "", "", 0, "floor=推广商品");
            }
            this.presenter.getDetailView().onRecommendsLoaded();
        }
    }
}
