/*
 * When the quick-sort popup closes, logs event 7602 for the page and reloads the list for the
 * current categoryId.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.QuickSortPopupWindow;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewProductListSortDismissCallback implements QuickSortPopupWindow.DismissCallback {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductListActivity activity;

	NewProductListSortDismissCallback(NewProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismissed() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5330, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Logged on every dismissal, whether or not the choice changed, and always before the
		// reload is started.
		AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 7602, "", "", 0, "");
		// Order kept: clear the recommend word, reset paging, then reload the current category.
		this.activity.clearRecommendWord();
		this.activity.resetFilterState();
		this.activity.loadByCid(this.activity.categoryId);
	}
}
