/*
 * Applies a MallProductRequest reply to the presenter's product model. It saves the request id as
 * sessionId, takes the related and recommended product lists, and logs the request id.
 * onRecommendsLoaded runs whenever the presenter is alive, whether or not the response check
 * passed.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.product.comment.MallProductRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;
    final MallProductRequest guessResult;

    GuessCallback(MagicProductPresenter presenter, MallProductRequest guessResult) {
        this.presenter = presenter;
        this.guessResult = guessResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15889, new Class[0], Void.TYPE).isSupported) {
            // A Robust patch for this method, when present, replaces the body below.
            return;
        }
        if (!this.presenter.isDestroyed()) {
            if (this.guessResult.checkResponse()) {
                this.presenter.productModel.sessionId = this.guessResult.getRequestId();
                this.presenter.productModel.relatedProducts = this.guessResult.getRelatedProducts();
                this.presenter.productModel.recommendProducts = this.guessResult.getRecommendProducts();
                // Example: 4 related with 2 recommended clears both lists. 6 related with 0
                // recommended keeps both, because one list reaching its minimum is enough.
                if (this.presenter.productModel.relatedProducts.size() < 6 && this.presenter.productModel.recommendProducts.size() < 3) {
                    this.presenter.productModel.relatedProducts.clear();
                    this.presenter.productModel.recommendProducts.clear();
                }
                DebugLog.onEvent(this.presenter.getContext(), 1010, 6403, "", "", 0, "model_name=mb_product_guess#requestid=" + this.guessResult.getRequestId());
            }
            this.presenter.getDetailView().onRecommendsLoaded();
        }
    }
}
