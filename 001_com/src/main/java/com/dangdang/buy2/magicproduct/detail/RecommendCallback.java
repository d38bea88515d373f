/*
 * Once a coupon request returns, passes the captured model's reviewInfo, the captured item list
 * and the reply's coupon counts to fillRecommendations. This happens only while the presenter is
 * attached, the reply is valid and the model is non-null.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RecommendCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductPresenter presenter;
    final CouponTakenRequest response;
    final MagicProduct model;
    final List items;

    RecommendCallback(MagicProductPresenter magicProductPresenterImp, CouponTakenRequest couponTakenRequest, MagicProduct magicProduct, List list) {
        this.presenter = magicProductPresenterImp;
        this.response = couponTakenRequest;
        this.model = magicProduct;
        this.items = list;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15875, new Class[0], Void.TYPE).isSupported && !this.presenter.isDetached() && this.response.checkResponse() && this.model != null) {
            // The model and list are the ones given at construction, not read from the presenter
            // when the reply arrives.
            this.presenter.fillRecommendations(this.model.reviewInfo, this.items, this.response.getCouponCounts());
        }
    }
}
