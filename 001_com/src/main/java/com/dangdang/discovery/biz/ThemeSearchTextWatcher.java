/*
 * Reacts to edits in the theme search box. Clearing the text hides the clear button and
 * suggestions, restores the search icon, resets the content view and empties the results. The add
 * button stays visible only while books remain selected. Any other text hides the error view,
 * shows the clear button and suggestion list, and requests suggestions for the trimmed text.
 */
package com.dangdang.discovery.biz;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThemeSearchTextWatcher implements TextWatcher {

	final EditThemeActivity activity;

	ThemeSearchTextWatcher(EditThemeActivity activity) {
		this.activity = activity;
	}

	public static ChangeQuickRedirect redirect;

	@Override
	public final void afterTextChanged(Editable paramEditable) {
		if (PatchProxy.proxy(new Object[] { paramEditable }, this, redirect, false, 30112, new Class[] { Editable.class }, void.class).isSupported) {
			return;
		}

		if (TextUtils.isEmpty(paramEditable)) {
			activity.clearButton.setVisibility(View.GONE);
			activity.searchIcon.setVisibility(View.VISIBLE);
			activity.searchListView.setVisibility(View.GONE);
			activity.resetContentView();
			// Hidden first, then set again below from the selected-book count.
			activity.addBookText.setVisibility(View.GONE);
			activity.bookAdapter.clearBooks();
			// show the add button again if books are still selected
			if (activity.bookAdapter.getSelectedBooks().size() > 0) {
				activity.addBookText.setVisibility(View.VISIBLE);
			} else {
				activity.addBookText.setVisibility(View.GONE);
			}

			// The adapter is detached so that themeListView shows no rows until a new search.
			activity.themeListView.setAdapter(null);
			activity.themeListView.updateFooter(0);
		} else {
			activity.loadErrorView.setVisibility(View.GONE);
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.searchIcon.setVisibility(View.GONE);
			activity.searchListView.setVisibility(View.VISIBLE);
			activity.loadSearchSuggestions(paramEditable.toString().trim());
		}
	}

	/**
	 * Only afterTextChanged does any work; this callback and onTextChanged are empty.
	 */
	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
	}

}
