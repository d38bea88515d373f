/*
 * Request callback for ActivityH5GetCoupon. When the CMS info request finishes, callBack queues a
 * CouponRunnable with runOnUiThread. That runnable reads this callback's activity and request to
 * fill the page, so the view work happens on the UI thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CmsInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CouponCallback
 * 请求完成后在主线程更新 ActivityH5GetCoupon
 */
public final class CouponCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityH5GetCoupon activity;
    /**
     * The finished request; CouponRunnable reads the page name and the H5 URL from it.
     */
    final CmsInfoRequest lotteryInfo;

    CouponCallback(ActivityH5GetCoupon activityH5GetCoupon, CmsInfoRequest cmsInfoRequest) {
        this.activity = activityH5GetCoupon;
        this.lotteryInfo = cmsInfoRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.runOnUiThread(new CouponRunnable(this));
    }
}
