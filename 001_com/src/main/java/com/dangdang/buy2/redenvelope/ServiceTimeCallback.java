/*
 * Request callback that merges a RedEnvelopeCouponRequest result into the activity's couponInfo. A
 * successful response replaces the stored info when none exists yet, or when the stored
 * service_time is not later than the response's, so the newer server time wins.
 */
package com.dangdang.buy2.redenvelope;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.RedEnvelopeCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 返回更新了活动时间的callback
 */
public final class ServiceTimeCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final RedEnvelopeRainActivity     activity;
    final RedEnvelopeCouponRequest    request;

    ServiceTimeCallback(RedEnvelopeRainActivity activity, RedEnvelopeCouponRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18747, new Class[0], Void.TYPE).isSupported) {

            return;
        }
        if (activity.isActivityAlive() && request.checkResponse()) {
            // 请求结果成功
            if (activity.couponInfo != null) {

                // Ties also replace: with stored 100 and response 100 the response is taken, while
                // with response 90 the stored info is kept.
                if (activity.couponInfo.service_time <= request.getCouponInfo().service_time) {
                    // 请求时间比当前领取的优惠券信息晚
                    // 使用新的优惠券信息
                    activity.couponInfo = request.getCouponInfo();
                }
            } else {
                activity.couponInfo = request.getCouponInfo();
            }
        }
    }
}
