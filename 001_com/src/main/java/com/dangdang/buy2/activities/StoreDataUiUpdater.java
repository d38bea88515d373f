/*
 * On the UI thread, binds the current store model with the scroll-image result. It binds null with
 * true instead when the response check fails or the image list is empty.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreDataUiUpdater implements Runnable {
	public static ChangeQuickRedirect redirect;
	final StoreDataCallback parent;

	StoreDataUiUpdater(StoreDataCallback sdc) {
		this.parent = sdc;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 5594, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The check runs first, so getScrollImage() is read only after a passing response. An
		// empty list takes the same path as a failure.
		if (this.parent.request.checkResponseAndShowMsg(this.parent.activity.mContext) && !this.parent.request.getScrollImage().list.isEmpty()) {
			this.parent.activity.bindStoreData(this.parent.activity.storeMain, this.parent.request.getScrollImage(), false);
		} else {
			this.parent.activity.bindStoreData(this.parent.activity.storeMain, null, true);
		}
	}
}
