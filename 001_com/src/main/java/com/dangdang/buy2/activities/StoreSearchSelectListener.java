/*
 * Applies a sort choice from the sort selector to the store search. It sets the sort type,
 * restarts at page 1, clears the shown results, hides the keyboard, and runs the search with the
 * updated shared parameters.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.listener.SubmitCallback;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreSearchSelectListener implements SubmitCallback
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final ActivityStoreSearch activity;
	
	StoreSearchSelectListener(final ActivityStoreSearch activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onSubmit(String gaPosition, String clickedText, String clickedSort, boolean actionGo)
	{
		// The boolean actionGo is boxed as byte 1 or 0 in the argument array given to the patch
		// proxy.
		if (PatchProxy.proxy(new Object[]{gaPosition, clickedText, clickedSort, actionGo ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2145, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		activity.searchParams.sortType = clickedSort;
		// The page is reset to 1 so a new sort starts from the first page rather than the page
		// last loaded.
		activity.searchParams.page = 1;
		
		activity.storeAdapter.resetData();
		KeyboardUtils.hideKeyboardFromView(activity.searchEditText, activity);
		activity.search(activity.searchParams);
	}
}
