/*
 * Applies a loaded shake config on the activity's handler. It dismisses the progress dialog,
 * stores the config in configInfo, then calls either onShakeConfigLoaded or showErrorLayout.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkLoadRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final SharkLoadCallback owner;

    SharkLoadRunnable(SharkLoadCallback sharkLoadCallback) {
        this.owner = sharkLoadCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int errorCode = this.owner.response.getErrorCode();
        this.owner.activity.dismissProgressDialog();
        // Whatever getConfig returns is stored even when the error code is nonzero.
        this.owner.activity.configInfo = this.owner.response.getConfig();
        // Both a zero error code and a non-null config are needed, and if either check fails the
        // error layout is shown.
        if (errorCode == 0 && this.owner.activity.configInfo != null) {
            this.owner.activity.onShakeConfigLoaded(this.owner.activity.configInfo);
        } else {
            this.owner.activity.showErrorLayout();
        }
    }
}
