/*
 * When run, removes the right-hand title icons of the bridge's activity through clearRightIcons,
 * unless PatchProxy reports the call as handled.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The bridge is used only to reach its activity field.
     */
    final BaseWebActivity.InJavaScriptLocalObj bridge;

    RefreshRunnable(BaseWebActivity.InJavaScriptLocalObj inJavaScriptLocalObj) {
        this.bridge = inJavaScriptLocalObj;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3445, new Class[0], Void.TYPE).isSupported) {
            this.bridge.activity.clearRightIcons();
        }
    }
}
