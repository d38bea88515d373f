/*
 * Runs when the coupon-activity request returns. It stops if the host activity is gone or
 * finishing, and otherwise hides the loading dialog. It passes the coupon bean to
 * showCouponDelayed only for a valid response with modality 2.
 */
package com.dangdang.buy2.home.binder;

import com.dangdang.business.praise.CouponActivityRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeCmsRequestCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final HomeCmsBinder binder;
	final CouponActivityRequest response;

	HomeCmsRequestCallback(HomeCmsBinder binder, CouponActivityRequest response) {
		this.binder = binder;
		this.response = response;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13868, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (binder.activity == null || binder.activity.isFinishing()) {
			return;
		}

		// The loading dialog is hidden only when the binder's host is set, even though the dialog
		// belongs to the activity.
		if (binder.host != null)
			binder.activity.dismissLoadingDialog();

		if (!response.checkResponse() || response.activityModality != 2) { // 本次弹框不满足，取消
			return;
		}
		binder.showCouponDelayed(response.couponBean);
	}
}
