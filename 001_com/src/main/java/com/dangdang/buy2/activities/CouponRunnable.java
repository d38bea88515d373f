/*
 * Runs on the UI thread for CouponCallback. It sets the activity title from the CMS page name,
 * builds the lottery page address into the activity's url field, and then calls initWebViewFor.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CouponRunnable
 * 设置标题并拼接抽奖页地址
 */
public final class CouponRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final CouponCallback callback;

    CouponRunnable(CouponCallback couponCallback) {
        this.callback = couponCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.callback.activity.setTitleInfo(this.callback.lotteryInfo.getPageName());
        // The address is the H5 URL, then "?lottery_id=", then the activity's lotteryId, then "&",
        // then the string from a new ApiRequest2's fetchBaseUrl. For example, an H5 URL of "page"
        // with lottery id 7 gives "page?lottery_id=7&" followed by that string.
        this.callback.activity.url = this.callback.lotteryInfo.getH5Url() + "?lottery_id=" + this.callback.activity.lotteryId + "&" + new ApiRequest2(this.callback.activity.context).fetchBaseUrl();
        // url is assigned on the line above, before this call runs.
        ActivityH5GetCoupon.initWebViewFor(this.callback.activity);
    }
}
