/*
 * Carries two strings from the JavaScript bridge object and, when run, passes them in the same
 * order to the bridge activity's applyNavConfig.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvokeWebMethodRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BaseWebActivity.InJavaScriptLocalObj bridge;
    final String first;
    final String second;

    InvokeWebMethodRunnable(BaseWebActivity.InJavaScriptLocalObj inJavaScriptLocalObj, String first, String second) {
        this.bridge = inJavaScriptLocalObj;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // If PatchProxy reports the call as handled, applyNavConfig is not called.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3444, new Class[0], Void.TYPE).isSupported) {
            this.bridge.activity.applyNavConfig(this.first, this.second);
        }
    }
}
