/*
 * Runnable that calls runPendingTask on the ActivityIndex passed to its constructor each time it
 * runs. If a loaded patch handles run, the patch's code replaces that call.
 */
package com.dangdang.buy2.index;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityIndexRunnable implements Runnable {

    final ActivityIndex index;

    ActivityIndexRunnable(ActivityIndex index) {
        this.index = index;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        index.runPendingTask();
    }
}
