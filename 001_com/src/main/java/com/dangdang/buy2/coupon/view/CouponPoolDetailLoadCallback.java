/*
 * Completion callback for a CouponDetailRequest made by CouponPoolDetailActivity. It does nothing
 * once the activity is finishing. A response that passes checkResponse hides the error layout and
 * shows the detail with the stored append flag, and a failed one shows the error layout.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.request.CouponDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 详情请求回调
 */
public final class CouponPoolDetailLoadCallback implements ApiRequest.RequestCallback2 {

	final CouponPoolDetailActivity activity;
	final CouponDetailRequest response;
	final boolean append;

	CouponPoolDetailLoadCallback(CouponPoolDetailActivity activity, CouponDetailRequest response, boolean append) {
		this.activity = activity;
		this.response = response;
		this.append = append;
	}

	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void callBack() {
		Object[] objArr = new Object[0];
		Class[] clsArr = new Class[0];
		if (PatchProxy.proxy(objArr, this, patchRedirect, false, 10098, clsArr,
				Void.TYPE).isSupported) {
			return;
		}
		// Checking isFinishing first keeps a late response from touching the views of a closing
		// activity.
		if (activity.isFinishing()) {
			return;
		} else if (response.checkResponse()) {
			activity.dismissErrorLayout();
			// The append flag, fixed when the callback was built, is passed on unchanged to
			// showCouponPool.
			activity.showCouponPool(response.getDetail(), append);
		} else {
			activity.visibleErrorLayout();
		}
	}
}
