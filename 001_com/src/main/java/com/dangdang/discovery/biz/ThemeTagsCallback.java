/*
 * Loads the keywords returned by the search-suggest request into the activity's searchAdapter and
 * refreshes it, so the suggestion list redraws.
 */
package com.dangdang.discovery.biz;

import com.dangdang.business.praise.SearchSuggestRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ThemeTagsCallback implements ApiRequest2.RequestCallback {

	final EditThemeActivity activity;
	final SearchSuggestRequest dataSource;

	ThemeTagsCallback(EditThemeActivity activity,
			SearchSuggestRequest dataSource) {
		this.activity = activity;
		this.dataSource = dataSource;
	}

	public static ChangeQuickRedirect redirect;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[] {}, this, redirect, false, 30114,
				new Class[] {}, void.class).isSupported) {
			return;
		}

		List<String> suggestionList = dataSource.getSuggestions();

		// The list is handed to setKeywords as is, with no null or empty check;
		// notifyDataSetChanged then redraws the list view.
		activity.searchAdapter.setKeywords(suggestionList);
		activity.searchAdapter.notifyDataSetChanged();
	}
}
