/*
 * Handles taps on the indicator tabs of ProductMoreStoreActivity and writes straight into its
 * sortAscending, resetSortPending and viewPager. Tapping the price tab while it is current flips
 * its sort direction in place. Tapping any other tab just turns the pager, and onPageSelected does
 * the loading.
 */
package com.dangdang.buy2.magicproduct.activity;

import com.dangdang.buy2.magicproduct.adapter.MoreStoreIndicatorAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreStoreTabSelectListener implements MoreStoreIndicatorAdapter.OnTabClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductMoreStoreActivity activity;

    MoreStoreTabSelectListener(ProductMoreStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabClick(int position, MoreStoreIndicatorAdapter.MoreStoreTab view) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), view}, this, patchRedirect, false, 17915, new Class[]{Integer.TYPE, MoreStoreIndicatorAdapter.MoreStoreTab.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tab 1 is the price tab. Tapping it again toggles the direction and forces a refresh.
        // Entering it from another tab while descending resets it to ascending and sets
        // resetSortPending, so onPageSelected pushes the ascending list. Tapping tab 0 or 2 while
        // it is current does nothing.
        if (position == 1) {
            if (position == activity.currentTab) {
                activity.sortAscending = !activity.sortAscending;
                view.setArrowsHighlighted(activity.sortAscending);
                activity.showSortedStores(activity.currentTab, activity.sortAscending, true);
            } else {
                if (!activity.sortAscending) {
                    activity.sortAscending = true;
                    activity.resetSortPending = true;
                }
                view.setArrowsHighlighted(activity.sortAscending);
                activity.viewPager.setCurrentItem(position);
            }
        } else {
            if (position != activity.currentTab) {
                activity.viewPager.setCurrentItem(position);
            }
        }
    }
}
