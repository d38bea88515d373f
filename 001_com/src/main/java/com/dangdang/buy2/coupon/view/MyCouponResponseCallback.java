/*
 * Applies a reply of the my-coupon pool request to MyCouponPoolActivity. It clears the loading
 * flag and copies the paging flag. When the reply passes checkResponse, it hands the data to
 * onListLoaded with the request's append flag, then hides the error layout.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.request.MyCouponPoolResponse;
import com.dangdang.request.Request.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCouponResponseCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final MyCouponPoolResponse response;
    final MyCouponPoolActivity activity;
    final boolean append;

    MyCouponResponseCallback(MyCouponPoolActivity activity, MyCouponPoolResponse response, boolean append) {
        this.activity = activity;
        this.response = response;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Both fields change before the response check, so a failed reply also clears loading and
        // overwrites hasMore.
        activity.isLoading = false;
        activity.hasMore = response.hasMore();
        if (response.checkResponse()) {
            activity.onListLoaded(response.getData(), append);
            activity.dismissErrorLayout();
        } else if (!append) {
            activity.visibleErrorLayout();
        }
    }
}
