/*
 * Moves the activity's view pager to the tab the popup picked, using the activity's findTabIndex
 * to map the popup's string id to a page index.
 */
package com.dangdang.discovery.biz.home.activity;

import com.dangdang.discovery.biz.home.ui.TopSearchTabPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopSearchTabSelectListener implements TopSearchTabPopup.OnTabSelectListener {

    final TopSearchBaseActivity activity;

    TopSearchTabSelectListener(TopSearchBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 26598, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The index that findTabIndex returns is passed to setCurrentItem without any check here.
        activity.viewPager.setCurrentItem(activity.findTabIndex(id));
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
