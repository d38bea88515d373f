/*
 * Deferred task that asks a LegendCategoryTagsView to adjust its tags height.
 */
package com.dangdang.buy2.legendfunny.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryTagsRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryTagsView tagsView;

    CategoryTagsRunnable(LegendCategoryTagsView argOuter) {

        this.tagsView = argOuter;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14730,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both views must exist before adjusting. If the task runs while either field is still
        // null, it does nothing.
        if (this.tagsView.layoutManager != null && tagsView.expandButton != null) {
            this.tagsView.adjustTagsHeight();
        }
    }
}
