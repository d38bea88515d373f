/*
 * Reacts to edits of the search keys: a positional removal logs event 7604 and either starts a
 * search or opens the category page, clearing all logs 7604 and resets the list, and removal by
 * value starts a search through the activity's instance method.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.buy2.productlist.widget.SearchKeyWidget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchKeyChangeListener implements SearchKeyWidget.OnKeyChangeListener {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final NewProductListActivity activity;

SearchKeyChangeListener(NewProductListActivity c) {
	this.activity = c;
}

@Override
public final void onKeyRemovedAt(String paramString, int paramInt) {
    if (PatchProxy.proxy(new Object[]{paramString, paramInt}, this, patchRedirect, false, 5347, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
	AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 7604, "", "", 0, "");
	// Outside search, removing any key but the first reopens the category page
	if (!this.activity.isSearchMode && paramInt != 0) {
		String str = "category://" + "cid="
				+ this.activity.categoryId + "&category_name="
				+ this.activity.categoryName;
		UrlDispatcher.getInstance().resolveAction(this.activity.mContext, str).navigate();
		// Returning here skips startSearch, so the removed key is not searched for.
		return;
	}
	// Reached in search mode for any position, and outside search only when the key at index 0 was
	// removed.
	NewProductListActivity.startSearch(this.activity, paramString);
}

@Override
public final void onClearAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5348, new Class[0], Void.TYPE).isSupported) {
        return;
    }
	AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 7604, "", "", 0, "");
	// Clearing all keys logs the same 7604 event as a positional removal, then resets the list
	// instead of searching.
	this.activity.resetProductList();
}

@Override
public final void onKeyRemoved(String paramString) {
    if (PatchProxy.proxy(new Object[]{paramString}, this, patchRedirect, false, 5349, new Class[]{String.class}, Void.TYPE).isSupported) {
        return;
    }
	// Unlike onKeyRemovedAt, this neither logs 7604 nor checks the key's position. It hands the
	// key straight to startSearch.
	this.activity.startSearch(paramString);
}
}
