/*
 * Handles the shop main-info response. On a passing check it stores the shop model on the activity
 * and posts StoreInfoUiUpdater, which sets the store id and refreshes the page views.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopMainRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreInfoCallback2 implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final StoreActivity activity;
	final ShopMainRequest request;
	final String storeId;

	/**
	 * Grabs the shop information, and does some UI work with the results
	 */
	StoreInfoCallback2(StoreActivity activity, ShopMainRequest request, String storeId) {
		this.activity = activity;
		this.request = request;
		this.storeId = storeId;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 5591, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.request.checkResponseAndShowMsg(this.activity.mContext)) {
			// Assigned before posting, so the updater reads this model. A failed check leaves
			// storeMain unchanged and posts nothing.
			this.activity.storeMain = this.request.getShopModel();
			this.activity.runOnUiThread(new StoreInfoUiUpdater(this));
		}
	}
}
