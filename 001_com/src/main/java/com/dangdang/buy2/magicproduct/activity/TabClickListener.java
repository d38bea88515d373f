/*
 * Handles taps on the more-stores tab strip: tab 1 carries a sort direction, while other tabs only
 * switch the pager page, using the activity's shared currentTab, ascending and reloadOnSort
 * fields.
 */
package com.dangdang.buy2.magicproduct.activity;

import com.dangdang.buy2.magicproduct.adapter.MoreStoreIndicatorAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabClickListener implements MoreStoreIndicatorAdapter.OnTabClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductMoreStoreActivity activity;

    TabClickListener(ProductMoreStoreActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onTabClick(int index, MoreStoreIndicatorAdapter.MoreStoreTab tab) {
		if( PatchProxy.proxy(new Object[]{new Integer(index),tab}, this, changeQuickRedirect, false, 14967, new Class[]{Integer.TYPE,MoreStoreIndicatorAdapter.MoreStoreTab.class}, Void.TYPE).isSupported ){
			return;
		}

		if (index == 1) {
			// Tapping tab 1 again flips the order, e.g. ascending true becomes false, then reloads
			// in that order.
			if (index == activity.currentTab) {
				activity.ascending = !activity.ascending;
				tab.setIndicatorSelected(activity.ascending);
				ProductMoreStoreActivity.loadOrShowStores(activity, activity.currentTab, activity.ascending, true);
			} else {
				// Entering tab 1 while descending resets to ascending and flags reloadOnSort.
				if (!activity.ascending) {
					activity.ascending = true;
					activity.reloadOnSort = true;
				}
				tab.setIndicatorSelected(activity.ascending);
				activity.viewPager.setCurrentItem(index);
			}
		} else {
			if (index != activity.currentTab) {
				activity.viewPager.setCurrentItem(index);
			}
		}
	}
}
