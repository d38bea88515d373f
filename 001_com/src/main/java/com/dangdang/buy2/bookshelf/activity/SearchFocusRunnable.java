/*
 * Runnable that gives the search field focus and opens the soft keyboard for it. It does nothing
 * if the activity is finishing or the field is null.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchFocusRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookShelfSearchActivity activity;
	SearchFocusRunnable(BookShelfSearchActivity activity){
		this.activity=activity;
	}
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8423, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!this.activity.isFinishing() && this.activity.searchEditText != null) {
			// Both focusable flags are set before requestFocus, because a view that is not
			// focusable does not take focus.
			this.activity.searchEditText.setFocusable(true);
			this.activity.searchEditText.setFocusableInTouchMode(true);
			this.activity.searchEditText.requestFocus();
			KeyboardUtils.showSoftInput(this.activity.searchEditText, this.activity.mContext);
		}
	}
}
