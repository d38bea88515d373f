/*
 * Drives the search screen from each edit of the query text. An empty query hides the suggestion
 * list, while a non-empty one shows the suggestion list, hides the results list and requests
 * suggestions for the trimmed text. The empty view is hidden in both cases.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookShelfSearchActivity activity;
	SearchTextWatcher(BookShelfSearchActivity activity){
		this.activity=activity;
		
	}
	@Override
	public final void afterTextChanged(Editable text) {
		if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8420, new Class[]{Editable.class}, Void.TYPE).isSupported) {
			return;
		}
		if (StringUtils.isEmpty(text.toString())) {
			ViewUtils.setVisibility(activity.suggestRecyclerView, View.GONE);
		} else {
			ViewUtils.setVisibility(activity.suggestRecyclerView, View.VISIBLE);
			ViewUtils.setVisibility(activity.bookRecyclerView, View.GONE);
			// The text is trimmed before the request, so " java " is sent as "java".
			BookShelfSearchActivity.requestSuggestions(activity, text.toString().trim());
		}
		ViewUtils.setVisibility(activity.emptyView, View.GONE);
	}

	/**
	 * Only afterTextChanged does any work, and the other two callbacks are left empty.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
