/*
 * Handles a click on a category at one level of the category fragment: a level whose detail
 * fragment still has subcategories just trims the deeper levels, while a leaf selects the category
 * and starts a reload.
 */
package com.dangdang.buy2.legend.category.fragment;

import com.dangdang.buy2.legend.category.listener.CategoryClickListener;
import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryClickHandler implements CategoryClickListener {
    public static ChangeQuickRedirect redirect;
    final LegendCategoryFragment fragment;

    CategoryClickHandler(LegendCategoryFragment legendCategoryFragment) {
        this.fragment = legendCategoryFragment;
    }

    @Override
    public final void onCategoryClick(String str, CategoryItem categoryItem, int i) {
        if (!PatchProxy.proxy(new Object[]{str, categoryItem, new Integer(i)}, this, redirect, false, 13804, new Class[]{String.class, CategoryItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Both branches pass i + 1, so a click at level 0 clips from index 1 and leaves the
            // clicked level in place.
            if (this.fragment.detailFragments.get(i).hasCategories()) {
                this.fragment.clipSublist(i + 1);
                return;
            }
            // The new id and selected item are stored, and needsRefresh is set, before
            // requestCategoryList runs, so the request sees the new category.
            this.fragment.params.setCategoryId(str);
            this.fragment.selectedCategory = categoryItem;
            this.fragment.clipSublist2(i + 1);
            this.fragment.needsRefresh = true;
            this.fragment.requestCategoryList();
        }
    }
}
