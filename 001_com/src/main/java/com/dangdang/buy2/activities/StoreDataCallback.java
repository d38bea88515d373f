/*
 * Callback for the shop scroll-image request that only switches to the UI thread. It posts a
 * StoreDataUiUpdater, which performs the response check and binding there.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopScrollRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreDataCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final StoreActivity activity;
	final ShopScrollRequest request;

	/**
	 * Called when the shop's scroll images are loaded; binds them on the UI thread.
	 */
	StoreDataCallback(StoreActivity activity, ShopScrollRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 5593, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// No response check happens here, so failed responses also reach the updater, which binds
		// the empty state for them.
		this.activity.runOnUiThread(new StoreDataUiUpdater(this));
	}
}
