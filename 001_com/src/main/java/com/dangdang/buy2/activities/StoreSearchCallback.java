/*
 * Reruns the shop search when a sort or filter choice is submitted, keeping the other search
 * parameters.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.listener.SubmitCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreSearchCallback implements SubmitCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreSearch activity;

	 StoreSearchCallback(ActivityStoreSearch activityStoreSearch) {
		super();
		this.activity = activityStoreSearch;
	}

	@Override
	public final void onSubmit(String cateId, String catePath, String sortType,
			boolean hasFilter) {
		if (PatchProxy.proxy(new Object[]{cateId, catePath, sortType, hasFilter ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 3269, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		activity.searchParams.sortType = sortType;
		// Page 1 plus a cleared adapter restart the results from the top instead of appending to
		// the current list.
		activity.searchParams.pageNo = 1;
		activity.adapter.clear();
		activity.requestSearch(activity.searchParams, false);
	}
}
