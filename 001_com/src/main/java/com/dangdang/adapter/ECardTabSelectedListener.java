/*
 * Rebuilds ECardAdapter's cards when a tab is chosen. It clears the adapter's selected tags, reads
 * the TabTag stored on the tab, logs the tab name, rebuilds items from cardList for that tag and
 * refreshes the list. Unselecting and reselecting a tab do nothing.
 */
package com.dangdang.adapter;

import com.dangdang.core.log.DebugLog;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public static ChangeQuickRedirect patchRedirect;

    final ECardAdapter adapter;

    ECardTabSelectedListener(ECardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, patchRedirect, false, 339, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            return;
        }
        // selectedTabs is cleared before the tag check, so a tab without a TabTag still drops
        // earlier selections, though no rebuild or refresh follows in that case.
        adapter.selectedTabs.clear();
        ECardAdapter.TabTag tabTag = (ECardAdapter.TabTag) tab.getTag();
        if (tabTag == null) {
            return;
        }

        // The event detail string has the form "tab=" plus the tab name, for example "tab=Books".
        DebugLog.logEventDetailed(adapter.mContext,
                1894,
                6884,
                "", "", 0, "tab=" + tabTag.tabName);
        // Items are rebuilt before notifyDataSetChanged so the refresh shows the new cards for
        // this tab.
        adapter.buildCardItems(adapter.cardList, tabTag);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
