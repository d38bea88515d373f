/*
 * Runnable that, when run, asks its home fragment to show the next pop floor, so the call can be
 * posted or delayed as a task.
 */
package com.dangdang.buy2.home.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeLoadTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final HelloHomeFragment fragment;

    HomeLoadTask(HelloHomeFragment helloHomeFragment) {
        this.fragment = helloHomeFragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No state is kept here; each run makes one call.
        this.fragment.showNextPopFloor();
    }
}
