/*
 * Handles a finished shop request for the store detail screen: a valid response stores the shop
 * model on the activity and posts StoreDetailUpdateTask to the UI thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.ShopMainRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreDetailCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreDetail activity;
	final ShopMainRequest response;

	 StoreDetailCallback(ActivityStoreDetail activityStoreDetail,
			ShopMainRequest request) {
		super();
		this.activity = activityStoreDetail;
		this.response = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3247, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// On an invalid response neither storeInfo nor the UI is changed here, so this path does
		// not show the error layout.
		if (response.checkResponseAndShowMsg(activity.activityContext)) {
			// storeInfo is set before posting because the UI task reads it from the activity.
			activity.storeInfo = response.getShopModel();
			activity.runOnUiThread(new StoreDetailUpdateTask(this));
		}
	}
}
