/*
 * Handles a finished shop request for the category screen. On a valid response it copies the shop
 * model into the activity and posts StoreCategoryUpdateTask to the UI thread to fill the
 * first-level category adapter.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.ShopMainRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreCategoryCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreCategory activity;
	final ShopMainRequest response;

	 StoreCategoryCallback(ActivityStoreCategory activityStoreCategory,
			ShopMainRequest request) {
		super();
		this.activity = activityStoreCategory;
		this.response = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3236, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// checkResponseAndShowMsg decides the branch; on an invalid response nothing is stored or
		// posted.
		if (response.checkResponseAndShowMsg(activity.activityContext)) {
			// storeInfo is set before the task is posted because the task reads it from the
			// activity, not the request.
			activity.storeInfo = response.getShopModel();
			activity.runOnUiThread(new StoreCategoryUpdateTask(this));
		}
	}
}
