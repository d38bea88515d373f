/*
 * Handles a tap on a row of CategoryFloatAdapter by changing the adapter's shared selection state
 * directly. Tapping an item that differs from the selection at its level replaces the selection at
 * that level and deeper. It then shows only the top-level rows and notifies the callback with the
 * next level. Tapping the selected item again alternates, through the adapter's single expanded
 * flag, between collapsing its children and repeating the select path.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CategoryFloatItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class CategoryItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CategoryFloatAdapter adapter;
    final CategoryFloatItem item;

    CategoryItemClickListener(CategoryFloatAdapter categoryFloatAdapter, CategoryFloatItem categoryFloatItem) {
        this.adapter = categoryFloatAdapter;
        this.item = categoryFloatItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 209, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // checkedItem is cleared so the next bind recomputes the highlight from
        // selectedLevelItems.
        this.adapter.selectedItem = this.item;
        this.adapter.checkedItem = null;
        // count is taken before any removal, so each loop below visits every level from the tapped
        // item's level to the old deepest one.
        int count = this.adapter.selectedLevelItems.size();
        String str;
        CategoryFloatItem categoryFloatItem;
        int i;
        // Items are compared by catname only, and for child rows that name includes the
        // indentation. A tap counts as new when nothing is selected at its level or the selected
        // name differs.
        if (this.adapter.selectedLevelItems == null || this.adapter.selectedLevelItems.size() <= 0 || this.adapter.selectedLevelItems.get("level" + this.item.level) == null || !this.item.catname.equals(this.adapter.selectedLevelItems.get("level" + this.item.level).catname)) {
            // For example, with levels 0 to 2 selected (count 3), tapping a level-1 item removes
            // level1 and level2 and then stores the tapped item as level1, keeping level0.
            for (i = this.item.level; i < count; i++) {
                this.adapter.selectedLevelItems.remove("level" + i);
            }
            str = "level" + this.item.level;
            categoryFloatItem = this.adapter.selectedItem;
            this.adapter.selectedLevelItems.put(str, categoryFloatItem);
            this.adapter.visibleItems.clear();
            ArrayList arrayList = (ArrayList) this.adapter.levelItems.get("level0");
            CategoryFloatAdapter categoryFloatAdapter = this.adapter;
            ArrayList arrayList2 = categoryFloatAdapter.visibleItems;
            arrayList2.addAll(arrayList);
            this.adapter.notifyDataSetChanged();
            // currentLevel becomes one deeper than the tapped item. The callback receives that
            // level while the list shows only the level-0 rows.
            this.adapter.currentLevel = this.item.level + 1;
            this.adapter.callback.onItemSelected(this.item, this.adapter.currentLevel);
        } else if (this.adapter.expanded) {
            // Clicking the already selected item collapses its children
            this.adapter.expanded = false;
            for (i = this.item.level; i < count; i++) {
                this.adapter.selectedLevelItems.remove("level" + i);
            }
            str = "level" + this.item.level;
            categoryFloatItem = this.adapter.selectedItem;
            this.adapter.selectedLevelItems.put(str, categoryFloatItem);
            this.adapter.visibleItems.clear();
            ArrayList arrayList3 = (ArrayList) this.adapter.levelItems.get("level0");
            CategoryFloatAdapter categoryFloatAdapter2 = this.adapter;
            categoryFloatAdapter2.visibleItems.addAll(arrayList3);
            // Setting currentLevel to the tapped item's own level and rebuilding from the stored
            // lists reopens the levels above it, but not its children. For a level-0 item nothing
            // is inserted. populateLevel also notifies the list, so no separate refresh is needed
            // here.
            this.adapter.currentLevel = this.item.level;
            this.adapter.populateLevel(null, 0, false, true);
        } else {
            // The next tap on the same item takes the same steps as a new selection and marks the
            // list expanded again.
            this.adapter.expanded = true;
            for (i = this.item.level; i < count; i++) {
                this.adapter.selectedLevelItems.remove("level" + i);
            }
            str = "level" + this.item.level;
            categoryFloatItem = this.adapter.selectedItem;
            this.adapter.selectedLevelItems.put(str, categoryFloatItem);
            this.adapter.visibleItems.clear();
            ArrayList arrayList4 = (ArrayList) this.adapter.levelItems.get("level0");
            CategoryFloatAdapter categoryFloatAdapter3 = this.adapter;
            ArrayList arrayList5 = categoryFloatAdapter3.visibleItems;
            arrayList5.addAll(arrayList4);
            this.adapter.notifyDataSetChanged();
            this.adapter.currentLevel = this.item.level + 1;
            this.adapter.callback.onItemSelected(this.item, this.adapter.currentLevel);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
