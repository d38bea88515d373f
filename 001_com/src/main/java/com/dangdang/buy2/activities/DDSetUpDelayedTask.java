/*
 * Runnable that DDSetUpInitTask posts 1500 ms after its own run, so the activity's access$12100
 * step runs a second time after that delay.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDSetUpDelayedTask implements Runnable {
    final DDSetUpInitTask parent;

    DDSetUpDelayedTask(final DDSetUpInitTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This is the same call DDSetUpInitTask makes first, repeated through the saved parent's
        // activity.
        DDSetUpActivity.access$12100(parent.activity);
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
