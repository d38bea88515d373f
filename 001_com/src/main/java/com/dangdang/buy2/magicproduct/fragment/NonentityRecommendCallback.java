/*
 * Callback for a PaymentRecommendRequest tied to a MagicProductNonentityFragment. On a valid
 * response it stores the returned products and request id on the fragment and then binds the
 * items; on any other response it asks the fragment to refresh its items instead.
 */
package com.dangdang.buy2.magicproduct.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.PaymentRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求回调：成功时更新商品列表，失败时刷新
 */
public final class NonentityRecommendCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final PaymentRecommendRequest response;
    final MagicProductNonentityFragment fragment;

    NonentityRecommendCallback(MagicProductNonentityFragment fragment, PaymentRecommendRequest paymentRecommendRequest) {
        this.fragment = fragment;
        this.response = paymentRecommendRequest;
    }

    @Override
    public final void callBack() {
        // When a patch registered in patchRedirect handles the call, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15597, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.response.checkResponse()) {
            this.fragment.productInfos = this.response.getProducts();
            this.fragment.nonentityTag = this.response.getRequestId();
            // bindItems is static and receives the fragment explicitly, and it runs only after
            // both fields have been assigned.
            MagicProductNonentityFragment.bindItems(this.fragment);
            return;
        }
        this.fragment.refreshItems();
    }
}
