/*
 * Applies the detail reply to CouponPoolDetailActivity. A reply that passes checkResponse hides
 * the error layout and hands its data to onDetailLoaded with the append flag given at request
 * time. Any other reply shows the error layout.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.request.CouponPoolDetailResponse;
import com.dangdang.request.Request.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailResponseCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CouponPoolDetailResponse response;
    final CouponPoolDetailActivity activity;
    final boolean append;

    DetailResponseCallback(CouponPoolDetailActivity activity, CouponPoolDetailResponse response, boolean append) {
        this.activity = activity;
        this.response = response;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (response.checkResponse()) {
            // Hiding comes first, so an error shown by an earlier failed load is cleared before
            // the new data is applied.
            activity.dismissErrorLayout();
            activity.onDetailLoaded(response.getData(), append);
        } else {
            // Unlike the list callbacks, this shows the error layout whether or not append is set.
            activity.visibleErrorLayout();
        }
    }
}
