/*
 * Reacts to changes in the search key widget. Removing a key restarts the search with the given
 * keyword. Removing a key at a position may instead route back to a category page. Clearing all
 * keys resets the product list. The position-aware path and the clear-all path both log event 7604
 * before acting.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.productlist.widget.SearchKeyWidget;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchKeyListener implements SearchKeyWidget.OnKeyChangeListener {
	public static ChangeQuickRedirect patchRedirect;

    /*package*/ SearchKeyListener(NewProductListActivity activity1){
        activity = activity1;
    }
    @Override
    public final void onKeyRemoved(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, patchRedirect, false, 4218, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the activity's instance startSearch, while onKeyRemovedAt uses the static overload
        // that takes the activity.
        activity.startSearch(keyword);
    }
    @Override
    public final void onKeyRemovedAt(String keyword, int position) {
        if (PatchProxy.proxy(new Object[]{keyword, position}, this, patchRedirect, false, 4216, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 7604, "", "", 0, "");
        // Outside search mode, removing a non-first key goes back to the category page
        if (!activity.isSearchMode && position != 0) {
            keyword = "category://cid=" + activity.categoryId + "&category_name=" + activity.categoryName;
            UrlDispatcher.getInstance().route(activity.mContext, keyword).start();
            return;
        }
        // Reached in search mode or at position 0, so removing the first key always searches
        // instead of routing.
        NewProductListActivity.startSearch(this.activity, keyword);
    }
    @Override
    public final void onClearAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 7604, "", "", 0, "");
        activity.resetProductList();
    }
    final NewProductListActivity activity;
}
