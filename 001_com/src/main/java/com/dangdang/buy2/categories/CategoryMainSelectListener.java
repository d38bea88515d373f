/*
 * Forwards a first-level category row selection to CategoriesActivity, calling setSelectedPosition
 * only when the tapped index differs from activity.selectedIndex.
 */
package com.dangdang.buy2.categories;

import com.dangdang.buy2.categories.adapter.CategoryMainAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 一级分类点击的监听器
 */
public final class CategoryMainSelectListener implements CategoryMainAdapter.ItemSelectListener {
    public static ChangeQuickRedirect redirector;
    final CategoriesActivity activity;

    CategoryMainSelectListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirector, false, 7873, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Tapping the row that is already selected does nothing, so the activity does not redo the
        // switch for the same index.
        if (i != activity.selectedIndex) {
            activity.setSelectedPosition(i);
        }
    }
}
