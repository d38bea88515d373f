/*
 * Relays tab bar changes from TabLayout to TabCard. A selected tab is saved into section.itemCount
 * and loaded through onTabSwitched, and an unselected TabItem gets a SectionEntry with code 2. Tab
 * positions are used as indices into the same item list the tabs were built from.
 */
package com.dangdang.buy2.index.block;

import com.dangdang.buy2.index.event.SectionEntry;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public static ChangeQuickRedirect patchRedirect;
    final FloorSection section;
    final List items;
    final TabCard card;

    TabSelectedListener(TabCard card, List items, FloorSection section) {
        this.card = card;
        this.items = items;
        this.section = section;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, patchRedirect, false, 13383, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            return;
        }
        int position = tab.getPosition();
        if (position >= 0 && position < items.size()) {
            // Saving the position lets the next bind reselect the same tab.
            section.itemCount = position;
            // Falls back to 10 without a header. For example, position 2 with no header saves
            // itemCount 2 and calls onTabSwitched(items[2], 10).
            int pageSize = section.header != null ? section.header.pageSize : 10;
            card.onTabSwitched((FloorItem) items.get(position), pageSize);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, patchRedirect, false, 13384, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            return;
        }
        int position = tab.getPosition();
        if (position >= 0 && position < items.size()) {
            FloorItem floorItem = (FloorItem) items.get(position);
            if (floorItem instanceof TabItem) {
                EventBus.getDefault().post(new SectionEntry(2, (TabItem) floorItem));
            }
        }
    }

    /**
     * Reselecting the current tab is ignored, so no request or event repeats.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
