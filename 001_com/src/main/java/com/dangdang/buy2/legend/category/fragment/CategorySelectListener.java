/*
 * Handles a category pick at a given level by reaching straight into the host
 * LegendCategoryFragment's detailFragments, selectedLabel, selectedCategory and selectionChanged.
 * Depending on the result of a() on that level's detail fragment, it either expands the next
 * level, or stores the label and category, shows the next level and asks the host to update its
 * selection.
 */
package com.dangdang.buy2.legend.category.fragment;

import com.dangdang.buy2.legend.category.listener.ArchiveDeleteHost;
import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 选中分类后的操作
 *
 */
public final class CategorySelectListener implements ArchiveDeleteHost {

    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendCategoryFragment fragment;

    CategorySelectListener(LegendCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCategorySelected(String value, CategoryItem category, int level) {
        if (PatchProxy.proxy(new Object[]{value, category, new Integer(level)}, this, changeQuickRedirect, false, 16859, new Class[]{String.class, CategoryItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Levels outside 0..size-1, or whose slot holds null, are dropped without any change to
        // the host.
        if (level < 0 || level >= fragment.detailFragments.size() || fragment.detailFragments.get(level) == null) {
            return;
        }
        if (((LegendCategoryDetailFragment) fragment.detailFragments.get(level)).a()) {
            LegendCategoryFragment.expandLevel(fragment, level + 1);
        } else {
            fragment.selectedLabel.setLabel(value);
            fragment.selectedCategory = category;
            LegendCategoryFragment.showLevel(fragment, level + 1);
            fragment.selectionChanged = true;
            fragment.updateSelection();
        }
    }
}
