/*
 * Applies the reply of a coupon product list load to CouponProductActivity. After a finishing
 * check, it reports the response, clears the loading flag, and resets the list, empty, progress
 * and error views. It then hands the product info to handleProductResult.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 加载商品 - callback  */
public final class CouponProductLoadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final CouponProductActivity activity;
    final CouponProductsRequest data;
    final boolean fromCache;

    CouponProductLoadCallback(CouponProductActivity activity, CouponProductsRequest data, boolean fromCache) {
        this.activity = activity;
        this.data = data;
        this.fromCache = fromCache;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // The response is reported before any view reset, so it is sent whatever the product info
        // holds.
        TraceReporter.reportResponse(activity.mContext, activity.getPageID(), data);
        // Clearing isLoading first marks the load as over before the list state and views are
        // reset.
        activity.isLoading = false;
        CouponProductActivity.resetListState(activity);
        activity.emptyHintView.setText("");
        activity.progressView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
        activity.dismissErrorLayout();
        // fromCache, fixed when this callback was made, is passed on unchanged together with the
        // product info.
        CouponProductActivity.handleProductResult(activity, data.getProductInfo(), fromCache);
    }
}
