/*
 * Runnable that, when run, asks the captured ViewerDetailsActivity to call loadDetail again,
 * unless a Robust patch installed for run replaces that call.
 */
package com.dangdang.live.viewer.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailRefreshTask implements Runnable {
    public static ChangeQuickRedirect redirectTarget;
    final ViewerDetailsActivity activity;

    DetailRefreshTask(ViewerDetailsActivity viewerDetailsActivity) {
        this.activity = viewerDetailsActivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31014, new Class[0], Void.TYPE).isSupported) {
            this.activity.loadDetail();
        }
    }
}
