/*
 * Deferred task that asks the tags view to recompute the tags layout height.
 */
package com.dangdang.buy2.legend.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryTagsRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryTagsView tagsView;

    CategoryTagsRunnable(LegendCategoryTagsView tagsView) {
        this.tagsView = tagsView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips the update while either the flex layout manager or the expand view is still null,
        // so running early is a no-op.
        if (this.tagsView.flexLayoutManager != null && this.tagsView.expandView != null) {
            this.tagsView.updateTagsHeight();
        }
    }
}
