/*
 * Task that forwards to the tags view's access$11200 entry only when both its layoutManager and
 * expandArrow are non-null; otherwise the run does nothing.
 */
package com.dangdang.buy2.legend.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryTagsView tagsView;

    RefreshRunnable(LegendCategoryTagsView tagsView) {
        this.tagsView = tagsView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (tagsView.layoutManager != null && tagsView.expandArrow != null) {
            LegendCategoryTagsView.access$11200(tagsView);
        }
    }
}
