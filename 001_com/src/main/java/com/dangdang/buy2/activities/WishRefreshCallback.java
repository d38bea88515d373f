/*
 * Completion callback for a wish-list request that posts message 101 to the activity's handler.
 * The response is then processed through that handler rather than inside this callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishRefreshCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final WishActivity activity;

	WishRefreshCallback(WishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6929, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.handler.sendEmptyMessage(101);
	}
}
