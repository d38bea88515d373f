/*
 * Handles the product list response for the coupon product screen. It reports the response for
 * tracing, marks loading as finished, resets the list state and hides the empty, list and error
 * views. It then lets handleProductResult decide what to show, telling it whether the data came
 * from cache.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponProductDataCallback implements ApiRequest2.RequestCallback {


    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponProductActivity activity;
    final CouponProductsRequest response;
    final boolean fromCache;

    CouponProductDataCallback(CouponProductActivity activity, CouponProductsRequest response, boolean fromCache) {
        this.activity = activity;
        this.response = response;
        this.fromCache = fromCache;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // The trace report runs before any state changes and whether or not the response
        // succeeded.
        TraceReporter.reportResponse(activity.mContext, activity.getPageID(), response);
        activity.isLoading = false;
        CouponProductActivity.resetListState(activity);
        activity.emptyHintView.setText("");
        activity.emptyView.setVisibility(View.GONE);
        // Everything is hidden here, so handleProductResult starts from a blank screen and shows
        // only what the result needs.
        activity.productList.setVisibility(View.GONE);
        activity.dismissErrorLayout();
        CouponProductActivity.handleProductResult(activity, response.getProductInfo(), fromCache);
    }
}
