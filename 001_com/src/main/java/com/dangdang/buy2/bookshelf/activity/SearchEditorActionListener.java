/*
 * Starts a search from the keyboard: when the soft keyboard's search action fires, it calls
 * doSearch(true) on the search activity, and any other action id is ignored.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookShelfSearchActivity activity;
	SearchEditorActionListener(BookShelfSearchActivity activity){
		this.activity=activity;
	}
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{v, Integer.valueOf(actionId), event}, this, changeQuickRedirect, false, 8419, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			// A patched handler supplies its own boolean result, which is returned unchanged.
			return ((Boolean) result.result).booleanValue();
		}
		// Other actions are ignored.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.doSearch(true);
		}
		// Returning false, even after a search, reports the event as not consumed, so the system
		// may still apply its default handling for the action.
		return false;
	}
}
