/*
 * Product list reply for FreeShippingActivity. It hides the error layout, then either replaces
 * every product with the new list and scrolls to the top, or shows the error layout when the
 * response check fails; a finishing activity is left alone.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CartFreightRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FreeShippingProductCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final FreeShippingActivity activity;
    final CartFreightRecommendRequest productResult;

    FreeShippingProductCallback(FreeShippingActivity activity, CartFreightRecommendRequest productResult) {
        this.activity = activity;
        this.productResult = productResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.activity.isFinishing()) {
            this.activity.dismissErrorLayout();
            if (this.productResult.checkResponse()) {
                // replaceAll drops the previous range's products instead of adding to them.
                this.activity.freeShippingAdapter.replaceAll(this.productResult.getProducts());
                // The list is replaced, so the view jumps back to the first item instead of
                // keeping the old scroll offset.
                this.activity.recyclerView.scrollToPosition(0);
            } else {
                this.activity.visibleErrorLayout();
            }

        }
    }
}
