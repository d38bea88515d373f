/*
 * Callback for the ApiRequest2 balance query. When the request reports back, callBack posts an
 * AccountBalanceRunnable to the activity's handler, so the follow-up work runs on that handler's
 * thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 余额数据查询的回调
 */
public final class AccountBalanceCallback implements ApiRequest2.RequestCallback {

	/*redirect flag*/
	public static ChangeQuickRedirect patchRedirect;
	
	final AccountBalanceActivity activity;// 页面

	AccountBalanceCallback(AccountBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		// When the proxy result is supported, the call was handled there and the normal path is
		// skipped.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2851, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.handler.post(new AccountBalanceRunnable(this));
	}

}
