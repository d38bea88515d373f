/*
 * When the elastic layout is released, moves CategoriesActivity to the first-level category after
 * the selected one, if there is one.
 */
package com.dangdang.buy2.categories;

import com.dangdang.buy2.categories.widget.CategoryElasticLayout;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分类页到结尾时切换到下一个分类
 */
public final class NextCategoryScrollListener implements CategoryElasticLayout.OnReleaseListener {
    public static ChangeQuickRedirect redirector;
    final CategoriesActivity activity;

    NextCategoryScrollListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRelease() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 7872, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int i = activity.selectedIndex + 1;
        // Bounds check: with three categories and selectedIndex 2, i is 3 and nothing changes;
        // with selectedIndex -1, i is 0 and the first category is selected.
        if (i < 0 || i >= ListUtils.size(activity.firstLevelList)) {
            return;
        }
        activity.setSelectedPosition(i);
    }
}
