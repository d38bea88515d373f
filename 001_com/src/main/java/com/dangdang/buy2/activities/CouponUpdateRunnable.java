/*
 * Applies fetched coupon page info to the activity. It sets the title, builds the page URL from
 * the H5 address, the lottery id and the request base query, then calls access$11200 on the
 * activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class CouponUpdateRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	final CouponCallback parent;
	CouponUpdateRunnable(CouponCallback callback){
		parent=callback;
	}
	
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		parent.coupon.setTitleInfo(parent.couponInfo.getPageName());
		// Example: an H5 address A and lottery id 7 give A?lottery_id=7&B, where B is the result
		// of fetchBaseUrl().
		parent.coupon.url = parent.couponInfo.getH5Url() + "?lottery_id=" + parent.coupon.lotteryId + "&" + new ApiRequest(parent.coupon.hostContext).fetchBaseUrl();
		ActivityH5GetCoupon.access$11200(parent.coupon);
	}
}
