/*
 * Moves the activity's ViewPager to the page whose tab matches the name chosen in the tab popup.
 * The index comes from the activity's findTabIndex, and an installed Robust patch replaces the
 * body.
 */
package com.dangdang.business.activity;

import com.dangdang.business.view.TopSearchTabPopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopSearchTabSelectListener implements TopSearchTabPopupWindow.OnTabSelectListener {
    public static ChangeQuickRedirect changeRedirect;

    final TopSearchBaseActivity activity;

    TopSearchTabSelectListener(TopSearchBaseActivity topSearchBaseActivity) {
        this.activity = topSearchBaseActivity;
    }

    @Override
    public final void onTabSelect(String tabName) {
        if (PatchProxy.proxy(new Object[]{tabName}, this, changeRedirect, false, 1222, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.viewPager.setCurrentItem(
                activity.findTabIndex(tabName));
    }
}
