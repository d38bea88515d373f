/*
 * Applies a shop search result on the activity's handler thread, using the model captured when the
 * callback ran instead of reading the request again.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.ModelStoreSearch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreSearchResultTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final StoreSearchResultCallback parentCallback;
	/**
	 * Fixed when the task is built, so the task shows the model from that response.
	 */
	final ModelStoreSearch result;

	 StoreSearchResultTask(StoreSearchResultCallback callback,
			ModelStoreSearch result) {
		super();
		this.parentCallback = callback;
		this.result = result;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3276, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The result is applied first. Only on a refresh are the category items cleared, then
		// showCategoryTree is called.
		parentCallback.activity.onSearchResult(result);
		if (parentCallback.refreshFlag) {
			parentCallback.activity.categoryItems.clear();
			parentCallback.activity.showCategoryTree();
		}
	}
}
