/*
 * Reacts to a new sort choice in the SortGroup. It stores the option's display text as the
 * activity's sortLabel, reports tracking event 5116 with the option title, and then reloads the
 * products with loadProducts(false).
 */
package com.dangdang.buy2.giantmall;

import com.dangdang.buy2.widget.SortGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SortChangeListener implements SortGroup.SortListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallActivity activity;

    SortChangeListener(GiantMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSortChanged(int index, SortGroup.SortOption option) {
        if (PatchProxy.proxy(new Object[]{index, option}, this, changeQuickRedirect, false, 13403,
                new Class[]{int.class, SortGroup.SortOption.class}, void.class).isSupported) {
            return;
        }
        // The label is updated before loadProducts(false) is called, not after it.
        activity.sortLabel = option.getDisplayText();
        activity.track(5116, option.getTitle());
        activity.loadProducts(false);
    }
}
