/*
 * Reacts to tab changes in the tab row. Selecting a tab records its index in the floor's position
 * and sets the tab's page size. It then requests the first load through the owner's
 * postSelectionEvent, or posts PageRequest kind 1 when the tab already has items. Unselecting
 * posts PageRequest kind 2. Tabs are looked up by tab position in the floor's item list.
 */
package com.dangdang.buy2.index.bindview;

import com.google.android.material.tabs.TabLayout;
import com.dangdang.buy2.index.event.PageRequest;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final TabSectionBinder owner;
    final List tabs;
    final FloorModule model;

    TabSelectionListener(TabSectionBinder owner, List tabs, FloorModule model) {
        this.owner = owner;
        this.tabs = tabs;
        this.model = model;
    }

    @SensorsDataInstrumented
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 16292, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        int pos = tab.getPosition();
        if (pos >= 0 && pos < tabs.size()) {
            // Written back so the next bind and TabScrollRunnable restore this tab; the page size
            // falls back to 10 without a section.
            model.position = pos;
            int pageSize = model.section != null ? model.section.productNums : 10;
            FloorItem item = (FloorItem) tabs.get(pos);
            // Inline patch check on the owner; unpatched, only TabInfo items go on.
            if (!PatchProxy.proxy(new Object[]{item, pageSize}, owner, TabSectionBinder.changeQuickRedirect, false, 16289, new Class[]{FloorItem.class, Integer.TYPE}, Void.TYPE).isSupported && item != null && (item instanceof TabInfo)) {
                TabInfo tab2 = (TabInfo) item;
                tab2.pageSize = pageSize;
                // postSelectionEvent may overwrite pageSize from the owner's last bound floor. A
                // tab already marked hidden but still empty gets nothing: no first load and no
                // PageRequest.
                if (ListUtils.isEmpty(tab2.items)) {
                    // 首次选择环节
                    owner.postSelectionEvent(tab2, true);
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                EventBus.getDefault().post(new PageRequest(1, tab2));
            }
        }
        // Tracking runs on every path, out-of-range positions included.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 16293, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            return;
        }
        int pos = tab.getPosition();
        if (pos >= 0 && pos < tabs.size()) {
            FloorItem floorItem = (FloorItem) tabs.get(pos);
            if (floorItem instanceof TabInfo) {
                EventBus.getDefault().post(new PageRequest(2, (TabInfo) floorItem));
            }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
