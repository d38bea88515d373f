/*
 * Request callback that passes the result of a coupon info request to CouponProductActivity's
 * access$13400 helper once the response arrives, unless the activity is finishing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponInfoResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponProductListCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponProductActivity activity;
    final CouponInfoResponse response;

    CouponProductListCallback(CouponProductActivity activity, CouponInfoResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // The result goes to access$13400 with no response check in this callback.
        CouponProductActivity.access$13400(activity, response.getResult());
    }
}
