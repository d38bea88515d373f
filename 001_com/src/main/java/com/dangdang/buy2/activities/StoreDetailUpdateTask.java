/*
 * Shows the loaded store on the UI thread, or the error layout if the response check fails.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreDetailUpdateTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final StoreDetailCallback parentCallback;

	StoreDetailUpdateTask(StoreDetailCallback callback) {
		super();
		this.parentCallback = callback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3248, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The response is checked again here. Because the callback posts this task only after a
		// valid check, the error branch is reached only if this second check fails.
		if(parentCallback.response.checkResponseAndShowMsg(parentCallback.activity.activityContext)){
		parentCallback.activity.dismissErrorLayout();
		ActivityStoreDetail.displayStore(parentCallback.activity, parentCallback.activity.storeInfo);
		}else{
			parentCallback.activity.visibleErrorLayout();
		}
	}

}
