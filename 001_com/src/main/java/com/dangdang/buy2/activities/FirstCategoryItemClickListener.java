/*
 * Taps on the first-level category list: after the bounds checks, the row index is stored as both
 * the selected and the pending position. The row is then checked and scrolled into view, and the
 * second level shows from floors already held or after a request for them.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A tap on a first-level category: checks the row, keeps it in view and shows its second level,
 * asking for the category's floors the first time.
 */
public final class FirstCategoryItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ConciseCategoryActivity activity;

    FirstCategoryItemClickListener(ConciseCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If a loaded patch handles this call, its result stands and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{parent, view, position, id}, this, patchRedirect, false, 2775, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        // A tap before the list is loaded, or at a position outside it, does nothing; for example,
        // position 3 of a 3-item list returns here.
        if (activity.categoryList == null || position < 0 || position >= activity.categoryList.size()) {
            return;
        }
        activity.selectedPosition = position;
        activity.pendingPosition = position;
        activity.firstCategoryList.setItemChecked(position, true);
        activity.scrollFirstLevelTo(position);
        if (activity.categoryList.get(position).pileListNew != null) {
            activity.showSecondLevel(position);
        } else {
            activity.requestFloorData(position);
        }
    }
}
