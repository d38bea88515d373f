/*
 * Retry hook for the self-return screen: when called, it reloads the page through the activity's
 * loadPage.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelfReturnRetryListener implements Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelfReturnActivity activity;
    SelfReturnRetryListener(SelfReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5311, new Class[0], Void.TYPE).isSupported)
            return;

        this.activity.loadPage();
    }
}
