/*
 * Runs on the main thread after a comment is submitted, calling two package-level helpers of
 * DeliveryPersonEvaluateActivity, access$12200 then access$12400, on the activity reached through
 * the parent callback's host.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EvaluateRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    final EvaluateCallback parent;

    EvaluateRefreshRunnable(EvaluateCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 4275, new Class[0], Void.TYPE).isSupported) {
            // Both calls run in this order within the one posted task.
            DeliveryPersonEvaluateActivity.access$12200(this.parent.host.activity);
            DeliveryPersonEvaluateActivity.access$12400(this.parent.host.activity);
        }
    }
}
