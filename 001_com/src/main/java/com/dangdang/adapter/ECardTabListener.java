/*
 * Rebuilds the electronic card list whenever a tab becomes selected. It first empties the
 * adapter's mData. It then refills it from adapter.giftCards through buildCardList, using the
 * TabTag stored on the tab. Reselecting or leaving a tab does nothing, and the tracking call runs
 * on every exit of onTabSelected.
 */
package com.dangdang.adapter;

import com.dangdang.core.log.AppLogger;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 电子卡列表的TAB切换监听
 */
public final class ECardTabListener implements TabLayout.OnTabSelectedListener {

    public static ChangeQuickRedirect changeRedirect;
    final ECardAdapter adapter;

    ECardTabListener(ECardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    @SensorsDataInstrumented
    public final void onTabSelected(TabLayout.Tab tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, changeRedirect, false, 363, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        // The list is cleared before the tag is checked, so a tab without a TabTag leaves mData
        // empty and returns without notifying the adapter.
        adapter.mData.clear();
        ECardAdapter.TabTag tag= (ECardAdapter.TabTag) tab.getTag();
        if (tag == null){
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        // The event carries the tab's name as "tab=<name>".
        AppLogger.logEvent(adapter.mContext, 1894, 6884, "", "",0,"tab=" + tag.tabName);
        adapter.buildCardList(adapter.giftCards,tag);
        // Notify only after buildCardList has refilled mData, so the view redraws from the new
        // list.
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
