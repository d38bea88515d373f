/*
 * Runnable that holds a HelloHomeFragment and, when run, calls HelloHomeFragment.access$10600 on
 * it, unless the Robust redirect handles the call first.
 */
package com.dangdang.buy2.home.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedRefreshTask implements Runnable {

    public static ChangeQuickRedirect quickRedirect;
    final HelloHomeFragment host;

    DelayedRefreshTask(HelloHomeFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13989,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        HelloHomeFragment.access$10600(host);
    }
}
