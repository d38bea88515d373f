/*
 * Builds the home-page tab row from a floor's items, one TabLayout tab per TabInfo, restores the
 * selected tab from floorModule.position and attaches a TabSelectionListener. postSelectionEvent
 * is the shared first-load path: it marks a tab hidden and posts an IndexSettings event on
 * EventBus. Both bind, for tab 0, and the selection listener call it. config is read only during
 * bind, while selectable is read each time an event is posted.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.event.IndexSettings;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 首页tab区域
 */
public final class TabSectionBinder implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean selectable = false;
    private IndexItem config;
    /**
     * Last floor bound; postSelectionEvent copies its section.productNums into each tab it posts
     * for.
     */
    private FloorModule tabModel;

    @Override
    public final void bind(Context context, SuperViewHolder helper, FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, helper, floorModule}, this, changeQuickRedirect, false, 16288, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the empty check, so an empty floor still replaces the previous one.
        tabModel = floorModule;
        if (!TabUtils.hasTabs(floorModule)) {
            helper.setVisibility(R.id.tab_layout, View.GONE);
            helper.setVisibility(R.id.tab_bottom_divider_view, View.GONE);
            return;
        }
        TabLayout tabLayout = (TabLayout) helper.getView(R.id.tab_layout);
        tabLayout.setVisibility(View.VISIBLE);
        // Old listeners go first: adding the first tab selects it, which would otherwise reach the
        // previous bind's listener, and rebinding would stack listeners.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();

        List<FloorItem> items = floorModule.items;
        if (config != null && config.parent != null) {
            // hasMore counts all items, not only TabInfo ones; it is true for exactly one item.
            config.parent.hasMore = ListUtils.size(items) == 1;
        }
        for (FloorItem item : items) {
            // TabSelectionListener looks items up by tab position, so positions line up with items
            // only when every item is a TabInfo.
            if (!(item instanceof TabInfo)) {
                continue;
            }
            TabInfo tab = (TabInfo) item;
            tab.subItem = config != null ? config.parent : null;
            tabLayout.addTab(tabLayout.newTab().setText(tab.tabName));
        }
        // position holds the selected tab index. Values out of range keep the default selection.
        if (floorModule.position >= 0 && floorModule.position < tabLayout.getTabCount()) {
            TabLayout.Tab select = tabLayout.getTabAt(floorModule.position);
            if (select != null) {
                select.select();
            }
        }
        // The scroll is posted to run after layout, when the indicator can be placed.
        tabLayout.post(new TabScrollRunnable(this, tabLayout, floorModule));
        // With a single item, the row and its divider are hidden even though a tab was added.
        if (ListUtils.size(items) == 1) {
            tabLayout.setVisibility(View.GONE);
            helper.setVisibility(R.id.tab_bottom_divider_view, View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            helper.setVisibility(R.id.tab_bottom_divider_view, View.VISIBLE);
        }
        // Added after the restoring select(), so that selection does not reach the new listener.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, items, floorModule));
        if (floorModule.position >= 0 && floorModule.position < items.size()) {
            FloorItem item = items.get(floorModule.position);
            // Only tab 0 gets a first-load event at bind time; e.g. position 2 posts nothing here
            // and waits for the listener.
            if (floorModule.position == 0 && item instanceof TabInfo) {
                TabInfo t = (TabInfo) item;
                postSelectionEvent(t, false);
            }
        }
    }

    final void postSelectionEvent(TabInfo tabInfo, boolean pushUiOnly) {
        if (PatchProxy.proxy(new Object[]{tabInfo, pushUiOnly ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 16290, new Class[]{TabInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // hidden works as a once-only guard: it is set below before posting, so a second call for
        // the same tab stops here.
        if (tabInfo == null || tabInfo.hidden) {
            return;
        }
        if (tabModel != null && tabModel.section != null) {
            tabInfo.pageSize = tabModel.section.productNums;
        }
        if (ListUtils.isEmpty(tabInfo.items)) {
            tabInfo.hidden = true;
            // Tab types 0 to 3 map to IndexSettings kinds 1 to 4, and types 0 and 1 also pass
            // sortIndex when showSubTab is set. Any other type posts nothing, yet the tab stays
            // marked hidden.
            switch (HomeIndexUtils.getTabType(tabInfo.tabCate)) {
                case 0:
                    if (tabInfo.showSubTab) {
                        EventBus.getDefault().post(new IndexSettings(1, tabInfo.sortIndex, pushUiOnly, selectable, tabInfo));
                    } else {
                        EventBus.getDefault().post(new IndexSettings(1, pushUiOnly, selectable, tabInfo));
                    }
                    break;
                case 1:
                    if (tabInfo.showSubTab) {
                        EventBus.getDefault().post(new IndexSettings(2, tabInfo.sortIndex, pushUiOnly, selectable, tabInfo));
                    } else {
                        EventBus.getDefault().post(new IndexSettings(2, pushUiOnly, selectable, tabInfo));
                    }
                    break;
                case 2:
                    EventBus.getDefault().post(new IndexSettings(3, pushUiOnly, selectable, tabInfo));
                    break;
                case 3:
                    EventBus.getDefault().post(new IndexSettings(4, pushUiOnly, selectable, tabInfo));
                    break;
            }
        }
    }

    @Override
    public final void recycle(SuperViewHolder helper) {
    }

    public final void setConfig(IndexItem config) {
        this.config = config;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
