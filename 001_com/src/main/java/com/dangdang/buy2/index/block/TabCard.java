/*
 * Binds the first-level tab bar from a section's items, one tab per TabItem, and restores the tab
 * saved in section.itemCount. Tab switches come back through TabSelectedListener into
 * onTabSwitched. That method either posts a SectionEntry for a tab that already has sub data or
 * calls postTabEvent to request it. postTabEvent maps the tab type to a TabRequestEvent code and
 * posts it on the default EventBus, guarded by the item's hasMore flag so each tab requests at
 * most once while the flag stays set. The dataSource node set through setDataSource supplies the
 * parent node linked into every tab item.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.event.SectionEntry;
import com.dangdang.buy2.index.event.TabRequestEvent;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.TabItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 一级tab
 */
public final class TabCard implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    private FloorNode dataSource;
    /**
     * Copied into every TabRequestEvent that postTabEvent posts; it changes only through
     * setTabSelectionPending.
     */
    private boolean tabSelectionPending = false;

    final void onTabSwitched(FloorItem floorItem, int pageSize) {
        if (PatchProxy.proxy(new Object[]{floorItem, pageSize}, this, patchRedirect, false, 13381, new Class[]{FloorItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (floorItem == null || !(floorItem instanceof TabItem)) {
            return;
        }
        TabItem tabItem = (TabItem) floorItem;
        // The page size is stored on the item before any request, so the posted event's item
        // carries it.
        tabItem.pageSize = pageSize;
        // With no loaded sub data, the request is marked manual; postTabEvent still returns early
        // if hasMore is already set.
        if (ListUtils.isEmpty(tabItem.tabItems)) {
            postTabEvent(tabItem, true);
        } else {
            EventBus.getDefault().post(new SectionEntry(1, tabItem));
        }
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, patchRedirect, false, 13380, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!CardUtils.hasItems(section)) return;
        TabLayout tabLayout = (TabLayout) holder.getView(R.id.tab_layout);
        // Listeners are cleared first, and the new one is added only after the tabs are rebuilt
        // and the saved tab selected. This way these programmatic selections trigger no tab
        // events.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        final List<FloorItem> items = section.items;
        if (dataSource != null && dataSource.parent != null) {
            // The parent node is marked selected only when exactly one item exists.
            dataSource.parent.selected = ListUtils.size(items) == 1;
        }
        for (FloorItem item : items) {
            if (!(item instanceof TabItem)) {
                continue;
            }
            final TabItem floor = (TabItem) item;
            // Each tab item keeps a link to the parent node, or null when no data source is set.
            floor.floorNode = dataSource == null ? null : dataSource.parent;
            tabLayout.addTab(tabLayout.newTab().setText(floor.tabName));
        }

        // itemCount holds the last selected tab position, written by TabSelectedListener; an
        // out-of-range value leaves the default selection.
        if (section.itemCount >= 0 && section.itemCount < tabLayout.getTabCount()) {
            TabLayout.Tab tab = tabLayout.getTabAt(section.itemCount);
            if (tab != null) {
                tab.select();
            }
        }
        // A single item hides the tab bar and its divider.
        if (ListUtils.size(items) == 1) {
            tabLayout.setVisibility(View.GONE);
            holder.setVisibility(R.id.tab_bottom_divider_view, View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            holder.setVisibility(R.id.tab_bottom_divider_view, View.VISIBLE);
        }
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, items, section));
        // On bind, only a saved position of 0 holding a TabItem posts a request here, marked as
        // not manual; any other saved position posts nothing.
        if (section.itemCount >= 0 && section.itemCount < items.size()) {
            FloorItem floorItem = (FloorItem) items.get(section.itemCount);
            if (section.itemCount == 0 && floorItem instanceof TabItem) {
                postTabEvent((TabItem) floorItem, false);
            }
        }
    }
    final void postTabEvent(TabItem floor, boolean manual) {
        if (PatchProxy.proxy(new Object[]{floor, manual ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 13382, new Class[]{TabItem.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // hasMore set means a request for this tab was already posted, so repeated binds or
        // switches send nothing.
        if (floor == null || floor.hasMore) {
            return;
        }
        // 里模块数据为空时需要请求
        if (ListUtils.isEmpty(floor.tabItems)) {
            // Set before posting. For a tab type outside 0 to 3, the flag is still set even though
            // no event goes out.
            floor.hasMore = true;
            int tabType = HomeIndexUtils.getTabType(floor.tabCate);
            // Tab types 0 to 3 map to request codes 1 to 4. For codes 1 and 2, tabs with
            // showSubtab also send their current sub tab index.
            if (tabType == 0) {
                if (floor.showSubtab) {
                    EventBus.getDefault().post(new TabRequestEvent(1, floor.index, manual, tabSelectionPending, floor));
                }else{
                    EventBus.getDefault().post(new TabRequestEvent(1, manual, tabSelectionPending, floor));
                }
            } else if (tabType == 1) {
                if (floor.showSubtab) {
                    EventBus.getDefault().post(new TabRequestEvent(2, floor.index, manual, tabSelectionPending, floor));
                }else{
                    EventBus.getDefault().post(new TabRequestEvent(2, manual, tabSelectionPending, floor));
                }
            } else if (tabType == 2) {
                EventBus.getDefault().post(new TabRequestEvent(3, manual, tabSelectionPending, floor));
            } else if (tabType == 3) {
                EventBus.getDefault().post(new TabRequestEvent(4, manual, tabSelectionPending, floor));
            }
        }
    }
    @Override
    public final void resetViews(SuperViewHolder holder) {
    }
    public final void setDataSource(FloorNode dataSource) {
        this.dataSource = dataSource;
    }

    public final void setTabSelectionPending(boolean tabSelectionPending) {
        this.tabSelectionPending = tabSelectionPending;
    }
}
