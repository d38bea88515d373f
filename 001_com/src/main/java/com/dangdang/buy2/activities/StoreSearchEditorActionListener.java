/*
 * Runs a new store search when the keyboard's search action fires in the search box. It resets the
 * shared search parameters to the typed keyword, no category, default sort and page 1. It then
 * clears the old results, hides the keyboard, starts the keyword search and logs the keyword as
 * event 9005.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StoreSearchEditorActionListener implements TextView.OnEditorActionListener
{
	public static ChangeQuickRedirect changeQuickRedirect;

	final ActivityStoreSearch activity;
	
	StoreSearchEditorActionListener(final ActivityStoreSearch activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view, actionId, event}, this, changeQuickRedirect, false, 2155, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			// A patch result replaces the return value, so the patch decides whether the action
			// counts as consumed.
			return (Boolean) result.result;
		}
		if (actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			activity.sortView.setSortText("默认");
			
			// Because the text is trimmed, input made only of spaces searches with an empty
			// keyword.
			String text = activity.searchEditText.getText().toString().trim();
			
			activity.searchParams.categoryId = "";
			activity.searchParams.sortType = "default";
			activity.searchParams.keyword = text;
			activity.searchParams.page = 1;
			
			activity.showKeyword(text);
			activity.storeAdapter.resetData();
			activity.searchEditText.clearFocus();
			KeyboardUtils.hideKeyboardFromView(activity.searchEditText, activity);
			activity.searchKeyword(activity.searchParams);
			
			DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 9005, "", "", 0, "keyword=" + text);
			// Returning true consumes the search action. Any other action id returns false and
			// keeps default handling.
			return true;
		}
		return false;
	}
}
