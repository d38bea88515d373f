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
        // subHelper may still be null when this runs, and then nothing happens. Otherwise the
        // tracker looks again at the second-level list, now back at item 0.
        if (activity.subHelper != null) {
            activity.subHelper.trackScroll(activity.secondRecycler, 0);
        }
    }
}
