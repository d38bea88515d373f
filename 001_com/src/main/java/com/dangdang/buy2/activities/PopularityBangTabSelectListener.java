/*
 * Connects the tab popup to the activity's pager: when a tab id is chosen, the view pager moves to
 * the page index that the activity's indexOfTab returns for that id.
 */
package com.dangdang.buy2.activities;

import com.dangdang.discovery.biz.home.ui.TopSearchTabPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopularityBangTabSelectListener implements TopSearchTabPopup.OnTabSelectListener {
    public static ChangeQuickRedirect patchRedirect;

    final PopularityBangBaseActivity activity;

    PopularityBangTabSelectListener(final PopularityBangBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(String id) {
        // A patch that claims the call skips the page change entirely.
        if (PatchProxy.proxy(new Object[]{id}, this, patchRedirect, false, 4824, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // indexOfTab turns the tab id into the page index passed to setCurrentItem.
        activity.viewPager.setCurrentItem(activity.indexOfTab(id));
    }
}
