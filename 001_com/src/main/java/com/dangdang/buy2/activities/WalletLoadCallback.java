/*
 * Request callback for MyWalletActivity that posts a CouponTabRefresher to the activity's handler.
 * The refresher receives this callback, which carries both the activity and the finished
 * CouponListRequest, and runs on the handler's thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WalletLoadCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MyWalletActivity activity;
	final CouponListRequest request;
	
	WalletLoadCallback(MyWalletActivity activity, CouponListRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5078, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.handler.post(new CouponTabRefresher(this));
	}
}
