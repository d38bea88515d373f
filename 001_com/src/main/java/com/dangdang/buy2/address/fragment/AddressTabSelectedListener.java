/*
 * Keeps the address picker's tab padding in step with the selected tab and reports each selection
 * to Sensors Data analytics. Unselect and reselect events do nothing.
 */
package com.dangdang.buy2.address.fragment;

import com.dangdang.utils.TabLayoutUtil;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class AddressTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public static ChangeQuickRedirect quickRedirect;
    final PickAddressFragment fragment;

    AddressTabSelectedListener(PickAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onTabSelected(TabLayout.Tab tab) {
        if (!PatchProxy.proxy(new Object[]{tab}, this, quickRedirect, false, 7151, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            // The padding follows the tab's index, the same value AddressLoadCallback2 passes
            // after adding a page.
            TabLayoutUtil.adjustTabPadding(this.fragment.tabLayout, tab.getPosition());
        }
        // The analytics call sits outside the patch check, so it runs even when a patch takes over
        // the padding step.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
