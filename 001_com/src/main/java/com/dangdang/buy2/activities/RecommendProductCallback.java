/*
 * Completion callback for the product recommendation request. It saves the request id on the
 * activity, then posts code 102 to the activity's handler when the response is valid and the
 * product list is non-empty, or 103 otherwise.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendProductCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    RecommendProductCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5552, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The id is stored before the check, so it is set even for failed or empty responses.
        activity.recommendRequestId = activity.recommendRequest.getRequestId();
        if (activity.recommendRequest.checkResponse() && !activity.recommendRequest.getProductList().isEmpty()) {
            activity.handler.sendEmptyMessage(102);
        } else {
            activity.handler.sendEmptyMessage(103);
        }

    }
}
