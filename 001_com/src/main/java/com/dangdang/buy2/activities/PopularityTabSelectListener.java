/*
 * Moves PopularityBangBaseActivity's ViewPager to the page of the tab picked in the
 * TopSearchTabPopupWindow, unless a Robust patch handles the selection.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.view.TopSearchTabPopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopularityTabSelectListener implements TopSearchTabPopupWindow.OnTabSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PopularityBangBaseActivity activity;

    PopularityTabSelectListener(PopularityBangBaseActivity popularityBangBaseActivity) {
        this.activity = popularityBangBaseActivity;
    }

    @Override
    public final void onTabSelect(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5976, new Class[]{String.class}, Void.TYPE).isSupported) {
            // indexOfTab turns the selected tab string into a page index, and the pager switches
            // to that index.
            this.activity.viewPager.setCurrentItem(this.activity.indexOfTab(str));
        }
    }
}
