/*
 * Merges a coupon response into the activity's couponInfo, keeping whichever result has the later
 * service_time. Nothing changes if the request is no longer alive or the response fails its check.
 */
package com.dangdang.buy2.redenvelope;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RedEnvelopeRainLoader接口请求回调
 */
public final class RedEnvelopeRainResponseCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeRainActivity activity;
    final CouponResponse response;

    RedEnvelopeRainResponseCallback(RedEnvelopeRainActivity activity, CouponResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // check response
        if (activity.isRequestAlive() && response.checkResponse()) {
            // check couponInfo
            if (null != activity.couponInfo) {
                // Ties go to the new result: with a stored service_time of 100, a response of 100
                // or 120 replaces it, while 90 leaves it in place.
                if (activity.couponInfo.service_time <= response.getResult().service_time) {
                    activity.couponInfo = response.getResult();
                }
            } else {
                activity.couponInfo = response.getResult();
            }
        }
    }
}
