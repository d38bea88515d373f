/*
 * Called when the quick-sort popup is dismissed. It logs an event for the page, clears the
 * recommend word, resets the filter state and reloads the list for categoryId.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.QuickSortPopupWindow;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Logs the event and reloads the list for the current category.
 */
public final class QuickSortListener implements QuickSortPopupWindow.DismissCallback {

    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;

    QuickSortListener(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 7602, "", "", 0, "");
        activity.clearRecommendWord();
        activity.resetFilterState();
        // The reload comes last, so it runs only after the recommend word and the filter state
        // have been reset.
        activity.loadByCid(activity.categoryId);
    }
}
