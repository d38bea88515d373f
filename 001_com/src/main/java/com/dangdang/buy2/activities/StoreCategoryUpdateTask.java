package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreCategoryUpdateTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final StoreCategoryCallback parentCallback;

	StoreCategoryUpdateTask(StoreCategoryCallback callback) {
		super();
		this.parentCallback = callback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3237, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Reads the storeInfo that StoreCategoryCallback set before posting this task, which
		// happens only after a valid response.
		parentCallback.activity.firstLevelAdapter.addCategories(parentCallback.activity.storeInfo.storeCategory);
	}
}
