/*
 * Copies the rank floor from a finished rank request into the book rank-floor model the presenter
 * already holds, then binds that floor on the detail view. It stops quietly at each missing piece:
 * a reply that fails its check, no rank floor in the reply, no model under key 67, an empty rank
 * title, or no detail view.
 */
package com.dangdang.buy2.magicproduct.button;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.ProductBookBangFLoor;
import com.dangdang.buy2.magicproduct.request.ProductRankRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BangFloorCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final ProductDetailPresenter presenter;
    final ProductRankRequest response;

    BangFloorCallback(ProductDetailPresenter productDetailPresenter, ProductRankRequest productRankRequest) {
        this.presenter = productDetailPresenter;
        this.response = productRankRequest;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18903, new Class[0], Void.TYPE).isSupported || !this.response.checkResponse() || this.response.rankFloor == null) {
            return;
        }
        ProductBookBangFLoor productBookBangFLoor = (ProductBookBangFLoor) this.presenter.presenter.getModel(67);
        if (productBookBangFLoor == null) {
            return;
        }
        // The model is updated before the title check, so link, title and logo are overwritten
        // even when the floor ends up not bound.
        productBookBangFLoor.linkUrl = this.response.rankFloor.linkUrl;
        productBookBangFLoor.rankTitle = this.response.rankFloor.rankTitle;
        productBookBangFLoor.rankLogo = this.response.rankFloor.rankLogo;
        if (TextUtils.isEmpty(productBookBangFLoor.rankTitle) || this.presenter.getDetailView() == null) {
            return;
        }
        this.presenter.getDetailView().bindFloor(productBookBangFLoor);
    }
}
