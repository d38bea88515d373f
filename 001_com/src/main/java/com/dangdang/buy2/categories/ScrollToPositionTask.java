package com.dangdang.buy2.categories;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滚回到顶部
 */
public final class ScrollToPositionTask implements Runnable {
    public static ChangeQuickRedirect redirector;
    final CategoriesActivity activity;

    ScrollToPositionTask(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 7871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // subHelper may still be null when this runs, and then nothing scrolls. Otherwise the
        // second-level list goes back to item 0.
        if (activity.subHelper != null) {
            activity.subHelper.scrollToPosition(activity.secondRecycler, 0);
        }
    }
}
