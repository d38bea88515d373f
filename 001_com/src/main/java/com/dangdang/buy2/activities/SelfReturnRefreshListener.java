/*
 * Completion callback for SelfReturnActivity: each completion reported to it starts another data
 * request through the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SimpleCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelfReturnRefreshListener implements SimpleCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelfReturnActivity activity;

    SelfReturnRefreshListener(SelfReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each onComplete call issues exactly one requestData call.
        this.activity.requestData();
    }
}
