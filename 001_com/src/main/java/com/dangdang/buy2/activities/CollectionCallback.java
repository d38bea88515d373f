/*
 * Receives the result of a shop-collect request. When the response check passes, it posts a
 * CollectionToggleTask to the activity's UI thread, and that task reads the same activity and
 * request through this object's package fields.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopCollectRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectionCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final StoreActivity activity;
	final ShopCollectRequest2 request;

	/**
	 * Updates the UI when a request is completed.
	 */
	CollectionCallback(StoreActivity activity, ShopCollectRequest2 request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void callBack() {
		// If the Robust patch proxy reports the call as supported, a patch has already handled it,
		// so the body below is skipped.
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 5595, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.request.checkResponseAndShowMsg(this.activity.mContext)) {
			this.activity.runOnUiThread(new CollectionToggleTask(this));
		}
	}
}
