/*
 * Filters incoming home items down to tab items whose tabType is 1 to 4 before storing them in the
 * parent floor, and keeps a pending index that is consumed when read. setItems and refresh set
 * that index back to -2, and takePendingIndex returns the current value and leaves -1 until the
 * next reset.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.TabItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PitStatusList extends BaseFloor {
    public static ChangeQuickRedirect patchRedirect;
    public int pitType;
    private int lastIndex = -2;
    // Returns the pending index and marks it as consumed.
    public final int takePendingIndex() {
        int i = this.lastIndex;
        this.lastIndex = -1;
        return i;
    }
    @Override
    public final void setItems(List<BaseHomeItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 14257, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // This reset happens before the second hook and before the empty check, so even clearing
        // the list restores -2.
        this.lastIndex = -2;
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 14258, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty input stores null, but a non-empty input whose items are all filtered
        // out stores an empty list.
        if (list == null || list.isEmpty()) {
            super.setItems(null);
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (BaseHomeItem items : list) {
            // Items that are not TabItem instances are dropped as well.
            if (items instanceof TabItem) {
                TabItem tabItem = (TabItem) items;
                if (tabItem.tabType == 1 || tabItem.tabType == 2 || tabItem.tabType == 3 || tabItem.tabType == 4) {
                    arrayList.add(items);
                }
            }
        }
        super.setItems(arrayList);
    }
    @Override
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14259, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only an attached floor resets the index and rebinds its view holder; a detached one
        // keeps its current index.
        if (isAttached()) {
            this.lastIndex = -2;
            viewHolder.bind(this);
        }
    }
}
