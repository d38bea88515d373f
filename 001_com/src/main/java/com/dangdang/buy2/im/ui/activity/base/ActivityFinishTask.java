/*
 * Runnable that ends the held IMBaseActivity by calling finish when it runs.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityFinishTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IMBaseActivity activity;

    ActivityFinishTask(IMBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // If a patch is registered for this method, it takes over the call and finish is never
        // reached.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12681, new Class[0], void.class).isSupported) {
            return;
        }
        activity.finish();
    }
}
