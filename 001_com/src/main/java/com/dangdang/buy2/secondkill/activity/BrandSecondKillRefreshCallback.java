/*
 * Handles the product request's response and then renders the list in BrandSecondKillActivity.
 * When the response is valid, it ends a running pull-to-refresh and clears the list. It then
 * renders the new pending products together with the products already held from the list request.
 * On both outcomes of the check it then clears the refreshing flag and finishes loading. Last, it
 * renders the held products and drops the pending list.
 */
package com.dangdang.buy2.secondkill.activity;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * BrandSecondKillActivity 商品请求回调
 *
 */

public final class BrandSecondKillRefreshCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BrandSecondKillActivity activity;

    BrandSecondKillRefreshCallback(BrandSecondKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.productRequest.checkResponse()) {
            if (activity.refreshing) {
                // 设置状态为刷新完成
                activity.refreshLayout.refreshComplete();
                activity.listAdapter.clear();
            }
            // pendingProducts only lives for the length of this callback; it is reset to null at
            // the end.
            activity.pendingProducts = activity.productRequest.getProducts();
            BrandSecondKillActivity.renderPending(activity, activity.products, activity.pendingProducts);
        }
        // This runs on both outcomes of checkResponse, so a failed product request still ends the
        // loading state.
        activity.refreshing = false;
        BrandSecondKillActivity.finishLoading(activity);
        BrandSecondKillActivity.renderProducts(activity, activity.products);
        activity.pendingProducts = null;
    }
}
