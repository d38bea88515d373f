package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Task for delayed load items
 */
public final class GuanDelayedLoadTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Referenced {@link GuanFragment} for operation
     */
    final GuanFragment fragment;

    /**
     * Create a new delayed load task
     *
     * @param guanFragment {@link GuanFragment} ref the fragment
     */
    GuanDelayedLoadTask(GuanFragment guanFragment) {
        this.fragment = guanFragment;
    }

    /**
     * @see Runnable#run()
     */
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads currentInfo when the task runs, not when it is created, so the value current
        // at that moment is passed.
        fragment.loadMoreCategoryProducts(fragment.currentInfo);
    }

}
