/*
 * Takes the reply of a coupon product request for CouponPoolDetailActivity. It stops the loading
 * state and copies the paging flag to the activity. When the reply passes checkResponse, it hands
 * the product info to onListLoaded together with the append flag fixed when the request was made.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.request.CouponProductsRequest;
import com.dangdang.request.Request.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailDataCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CouponProductsRequest response;
    final CouponPoolDetailActivity activity;
    final boolean append;

    DetailDataCallback(CouponPoolDetailActivity activity, CouponProductsRequest response, boolean append) {
        this.activity = activity;
        this.response = response;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity is left untouched, so a late reply never updates a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        activity.stopLoading();
        // hasMore is copied before the response check, so a reply that fails the check still
        // overwrites it.
        activity.hasMore = response.hasMorePages();
        if (response.checkResponse()) {
            activity.onListLoaded(response.getProductInfo(), append);
        }
    }
}
