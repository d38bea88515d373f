/*
 * Stores a product rating reply on the shared product, then updates the floor stored under key 5
 * to match. The reply fills a fresh ImageInfo: url holds the average score as text, height holds
 * faxianDesc and width holds faxianUrl, and productScore is copied separately. The floor update
 * runs inline, unless ProductInfoFloor's own redirect takes over. The callback finishes by calling
 * host.removeItemAt with the floor's floorIndex.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.ImageInfo;
import com.dangdang.buy2.magicproduct.model.ProductInfoFloor;
import com.dangdang.buy2.product.comment.ProductScoreRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RatingResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductPresenter presenter;
    final ProductScoreRequest ratingResponse;

    RatingResponseCallback(MagicProductPresenter magicProductPresenterImp, ProductScoreRequest productScoreRequest) {
        this.presenter = magicProductPresenterImp;
        this.ratingResponse = productScoreRequest;
    }

    @Override
    public final void callBack() {
        // checkResponseAndShowMsg is part of the guard, so an invalid reply leaves the product's
        // earlier imageInfo and productScore untouched.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15869, new Class[0], Void.TYPE).isSupported && !this.presenter.isDetached() && this.ratingResponse.checkResponseAndShowMsg()) {
            this.presenter.productModel.imageInfo = new ImageInfo();
            this.presenter.productModel.productScore = this.ratingResponse.productScore;
            // String.valueOf turns the score into text, for example 4.5 into "4.5". The comparison
            // below checks both "0.0" and "0", so a zero score is caught in either form.
            this.presenter.productModel.imageInfo.url = String.valueOf(this.ratingResponse.averageScore);
            this.presenter.productModel.imageInfo.height = this.ratingResponse.faxianDesc;
            this.presenter.productModel.imageInfo.width = this.ratingResponse.faxianUrl;
            ProductInfoFloor productInfoFloor = (ProductInfoFloor) this.presenter.host.getItemAt(5);
            if (productInfoFloor == null) {
                return;
            }
            ImageInfo imageInfo = this.presenter.productModel.imageInfo;
            // Body of a ProductInfoFloor update run in place; it is skipped when that class's
            // redirect reports it handled.
            if (!PatchProxy.proxy(new Object[]{imageInfo}, productInfoFloor, ProductInfoFloor.redirect, false, 16158, new Class[]{ImageInfo.class}, Void.TYPE).isSupported) {
                productInfoFloor.hasDiscount = true;
                productInfoFloor.coverImage = imageInfo;
                if (productInfoFloor.coverImage != null) {
                    // A url of "4.5" keeps hasDiscount true and sets type to "". A url of "0.0" or
                    // "0" sets hasDiscount false and sets type to "暂无评分".
                    if (!TextUtils.equals(productInfoFloor.coverImage.url, "0.0") && !TextUtils.equals(productInfoFloor.coverImage.url, "0")) {
                        productInfoFloor.coverImage.type = "";
                    } else {
                        productInfoFloor.hasDiscount = false;
                        productInfoFloor.coverImage.type = "暂无评分";
                    }
                } else {
                    productInfoFloor.coverImage = new ImageInfo();
                    productInfoFloor.coverImage.url = "暂无评分";
                    productInfoFloor.hasDiscount = false;
                }
            }
            // Runs even when the redirect handled the floor update, so the removeItemAt call
            // happens either way.
            this.presenter.host.removeItemAt(productInfoFloor.floorIndex);
        }
    }
}
