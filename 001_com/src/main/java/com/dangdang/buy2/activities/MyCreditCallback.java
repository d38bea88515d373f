/*
 * Request callback for MyCreditActivity's credit request that does no work itself. It posts a
 * MyCreditRefreshRunnable to the activity's handler, and that runnable checks the response and
 * updates the screen.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCreditCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
    final MyCreditActivity activity;

	MyCreditCallback(MyCreditActivity my_credit_activity) {
		super();
		this.activity = my_credit_activity;
	}

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3854, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
		// Posting instead of running inline makes the update run on the handler's thread.
		activity.handler.post(new MyCreditRefreshRunnable(this));
	}
}
