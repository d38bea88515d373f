/*
 * Runs on the UI thread after StoreInfoCallback2 has set storeMain. It copies in the requested
 * store id, then binds the index view, collect state, title and remaining store views, in that
 * order.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreInfoUiUpdater implements Runnable {
	public static ChangeQuickRedirect redirect;
	final StoreInfoCallback2 parent;

	StoreInfoUiUpdater(StoreInfoCallback2 sic) {
		this.parent = sic;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 5592, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The id comes from the callback's argument, not from the response model, and is set
		// before anything is bound.
		this.parent.activity.storeMain.storeId = this.parent.storeId;
		this.parent.activity.indexView.bind(this.parent.activity.storeMain);
		this.parent.activity.updateCollectionState(true, this.parent.activity.storeMain.isCollection);
		this.parent.activity.setTitleInfo(this.parent.activity.storeMain.storeName);
		this.parent.activity.refreshStoreViews();
	}
}
