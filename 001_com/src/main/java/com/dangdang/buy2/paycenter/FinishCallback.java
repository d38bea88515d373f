/*
 * Callback that finishes the pay center activity when it is triggered, unless a loaded patch
 * handles the call instead.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.buy2.listener.TriggerCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishCallback implements TriggerCallback {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayCenterActivity activity;

    FinishCallback(DDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override // com.dangdang.buy2.listener.TriggerCallback
    public final void onTrigger() {
        // A non-null changeRedirect lets a patch replace this body, and the proxy result says
        // whether it did.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.finish();
    }
}
