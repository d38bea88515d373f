/*
 * Reacts to a change in the sort bar. It stores the chosen option's display text as the activity's
 * sort key, logs a tracking event with the option's title, and reloads products with
 * loadProducts(false).
 */
package com.dangdang.buy2.giantmall;

import com.dangdang.buy2.widget.SortGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SortSelectListener implements SortGroup.SortListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallActivity activity;

    SortSelectListener(GiantMallActivity giantMallActivity) {
        this.activity = giantMallActivity;
    }

    @Override
    public final void onSortChanged(int i, SortGroup.SortOption sortTag) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), sortTag}, this, changeQuickRedirect, false, 11410, new Class[]{Integer.TYPE, SortGroup.SortOption.class}, Void.TYPE).isSupported) {
            this.activity.sortKey = sortTag.getDisplayText();
            this.activity.trackEvent(5116, sortTag.getTitle());
            this.activity.loadProducts(false);
        }
    }
}
