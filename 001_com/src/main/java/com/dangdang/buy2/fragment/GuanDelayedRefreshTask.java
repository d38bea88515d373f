package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Task for delayed refresh items
 */
public final class GuanDelayedRefreshTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Referenced {@link GuanFragment} for operation
     */
    final GuanFragment fragment;

    /**
     * Create a new delayed refresh task
     *
     * @param guanFragment {@link GuanFragment} ref the fragment
     */
    GuanDelayedRefreshTask(GuanFragment guanFragment) {
        this.fragment = guanFragment;
    }

    /**
     * @see Runnable#run()
     */
    @Override
    public final void run() {
        // A patch that reports this call as supported replaces the body, so the refresh is not run
        // a second time.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10830, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fragment.loadFooterNextPage();
    }

}
