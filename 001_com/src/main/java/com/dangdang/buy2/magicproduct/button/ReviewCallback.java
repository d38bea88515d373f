/*
 * Copies the review totals, good rate, favorable-rate text, comment list and image-filter flag
 * from a finished comment-list request, then binds the comment floors. The review count and count
 * text go to the product passed in, while the rest go to the presenter's shared product.
 */
package com.dangdang.buy2.magicproduct.button;

import android.text.TextUtils;

import com.dangdang.buy2.product.comment.ProductCommentListRequest;
import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final ProductDetailPresenter presenter;
    final Product product;
    final ProductCommentListRequest response;

    ReviewCallback(ProductDetailPresenter productDetailPresenter, ProductCommentListRequest productCommentResponse, Product product) {
        this.presenter = productDetailPresenter;
        this.response = productCommentResponse;
        this.product = product;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A reply that fails its check still rebinds the comment floors from existing data. A
        // valid reply for an invalid view returns without binding.
        if (this.response.checkResponse()) {
            if (this.presenter.isViewInvalid()) {
                return;
            }
            this.product.total_review_count = this.response.totalCommentNum;
            this.product.total_comment_num_str = this.response.totalCommentNumStr;
            // An empty good rate leaves the earlier wonderfulRate in place.
            if (!TextUtils.isEmpty(this.response.getGoodRate())) {
                this.presenter.product.wonderfulRate = this.response.goodRate;
            }
            this.presenter.product.favorable_rate_str = this.response.favorableRateStr;
            this.presenter.product.comments = this.response.getComments();
            this.presenter.product.containImgs = this.response.hasImageFilter;
        }
        this.presenter.getDetailView().bindCommentFloors();
    }
}
