/*
 * Bridges an API request's completion to the product-list activity by posting message 104 to the
 * activity's handler. The response is then dealt with by that handler's message dispatch, not
 * inside this callback. When the hot-patch redirect reports the call as supported, no message is
 * posted.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityBaseProductListCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final ActivityBaseProductList activity;

	ActivityBaseProductListCallback(ActivityBaseProductList activity) {
		this.activity = activity;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3001, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.handler.sendEmptyMessage(104);
	}
}
