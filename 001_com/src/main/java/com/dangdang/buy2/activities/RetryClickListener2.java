/*
 * Callback2 for RXListActivity whose call reloads the normal list, unless PatchProxy reports the
 * call as supported.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RetryClickListener2 implements Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXListActivity activity;

    RetryClickListener2(RXListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5048, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // TabSwitchListener also calls loadNormalList when tab 0 has no orders yet.
        this.activity.loadNormalList();
    }
}
