/*
 * Reacts to a new choice in CollectionActivity's sort bar. It stores the option's display text as
 * the sort key, reloads the product list and logs the option's title.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SortGroup;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectionSortListener implements SortGroup.SortListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;

    CollectionSortListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSortChanged(int position, SortGroup.SortOption option) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), option}, this, patchRedirect, false, 3824, new Class[]{Integer.TYPE, SortGroup.SortOption.class}, Void.TYPE).isSupported) {
            return;
        }
        // sortKey is written first, so it already holds the new value when requestProductList
        // runs; the position argument is not used.
        this.activity.sortKey = option.getDisplayText();
        CollectionActivity.requestProductList(this.activity, false);
        AppLogger.logEvent(this.activity.mContext, 1857, 5116, "tab=" + option.getTitle());
    }
}
