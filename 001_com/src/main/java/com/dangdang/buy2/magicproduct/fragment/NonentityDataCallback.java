/*
 * Handles the reply to the not-found page's recommendation request. On success, it stores the
 * products and the request id on the fragment and updates the items. It reads them through a cast
 * chosen by whether productId is empty. Error code 1302 instead triggers a fresh
 * payment-recommendation request with its own callback. Any other failure refreshes the items.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.PaymentRecommendRequest;
import com.dangdang.request.SimilarProductRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 魔图页面的商品未找到页面中推荐列表的数据回调
 */
public final class NonentityDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductNonentityFragment fragment;

    NonentityDataCallback(MagicProductNonentityFragment magicProductNonentityFragment) {
        this.fragment = magicProductNonentityFragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.fragment.dataRequest.checkResponse()) {
            // The cast must match the request type the fragment actually holds. An empty or null
            // productId assumes a PaymentRecommendRequest, otherwise a SimilarProductRequest, and
            // a mismatch throws ClassCastException.
            if (TextUtils.isEmpty(this.fragment.productId)) {
                this.fragment.productInfos = ((PaymentRecommendRequest) this.fragment.dataRequest).getProducts();
                this.fragment.nonentityTag = ((PaymentRecommendRequest) this.fragment.dataRequest).getRequestId();
            } else {
                this.fragment.productInfos = ((SimilarProductRequest) this.fragment.dataRequest).getProductList();
                this.fragment.nonentityTag = ((SimilarProductRequest) this.fragment.dataRequest).getRequestId();
            }
            MagicProductNonentityFragment.updateItems(this.fragment);
        } else if (this.fragment.dataRequest.getErrorCode() == 1302) {
            // 错误码1302时改为请求推荐商品
            MagicProductNonentityFragment fragment = this.fragment;
            // This is the fragment's own patch hook for its fallback step, checked here directly.
            // If a patch supports it, no fallback request is sent from this callback.
            if (!PatchProxy.proxy(new Object[0], fragment, MagicProductNonentityFragment.patchRedirect, false, 15590, new Class[0], Void.TYPE).isSupported) {
                PaymentRecommendRequest recommendRequest = new PaymentRecommendRequest(fragment.getContext(), "");
                // Toasts are turned off for the fallback, and its callback receives both the
                // fragment and this new request instance.
                recommendRequest.setShowToast(false);
                recommendRequest.asyncRequest(new NonentityRecommendCallback(fragment, recommendRequest));
            }
        } else {
            this.fragment.refreshItems();
        }
    }
}
