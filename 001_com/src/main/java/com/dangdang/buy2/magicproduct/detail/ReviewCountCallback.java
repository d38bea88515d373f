/*
 * Copies review data from a ProductCommentListRequest. The total count goes onto the Product given
 * at construction, and the good rate, comments and image-filter flag go onto the presenter's
 * product model. onReviewsLoaded is called on success and on failure.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.text.TextUtils;

import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.product.comment.ProductCommentListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewCountCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;
    final ProductCommentListRequest reviewResult;
    final Product product;

    ReviewCountCallback(MagicProductPresenter presenter, ProductCommentListRequest reviewResult, Product product) {
        this.presenter = presenter;
        this.reviewResult = reviewResult;
        this.product = product;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On a failed check the view is notified before the destroyed check is reached.
        if (!this.reviewResult.checkResponse()) {
            this.presenter.getDetailView().onReviewsLoaded();
            return;
        }
        if (!this.presenter.isDestroyed()) {
            this.product.total_review_count = this.reviewResult.totalCommentNum;
            // An empty good rate keeps whatever shopName held, while comments and isLocked are
            // replaced on every successful, live call.
            if (!TextUtils.isEmpty(this.reviewResult.getGoodRate())) {
                this.presenter.productModel.shopName = this.reviewResult.goodRate;
            }
            this.presenter.productModel.comments = this.reviewResult.getComments();
            this.presenter.productModel.isLocked = this.reviewResult.hasImageFilter;
            this.presenter.getDetailView().onReviewsLoaded();
        }
    }
}
