/*
 * Runnable bound to one home fragment that reloads the fragment's data through its static
 * reloadData helper each time it runs.
 */
package com.dangdang.buy2.home.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeReloadTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final HelloHomeFragment fragment;

    HomeReloadTask(HelloHomeFragment helloHomeFragment) {
        this.fragment = helloHomeFragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing here checks the fragment's state, so each run triggers one reload.
        HelloHomeFragment.reloadData(this.fragment);
    }
}
