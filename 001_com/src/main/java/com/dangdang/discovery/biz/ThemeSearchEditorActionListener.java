/*
 * Editor-action listener on the theme search box that calls activity.searchBooks with the trimmed
 * query when the IME search action fires.
 */
package com.dangdang.discovery.biz;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ThemeSearchEditorActionListener implements
		android.widget.TextView.OnEditorActionListener {

	final EditThemeActivity activity;

	ThemeSearchEditorActionListener(EditThemeActivity paramEditThemeActivity) {
		activity = paramEditThemeActivity;
	}

	public static ChangeQuickRedirect redirect;

	@Override
	public final boolean onEditorAction(TextView paramTextView, int actionId,
			KeyEvent paramKeyEvent) {

		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { paramTextView, Integer.valueOf(actionId), paramKeyEvent }, this, redirect, false, 30111, new Class[] { TextView.class, int.class, KeyEvent.class }, boolean.class);

		if (proxyResult.isSupported) {
			return ((Boolean)proxyResult.result).booleanValue();
		}

		// Only IME_ACTION_SEARCH triggers a search. The trimmed text may be empty and is passed on
		// as is.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String str = activity.searchEdit.getText().toString().trim();
			activity.searchBooks(str);
		}

		// Returns false even after searching, leaving the action unconsumed for the editor's
		// default handling.
		return false;
	}

}
