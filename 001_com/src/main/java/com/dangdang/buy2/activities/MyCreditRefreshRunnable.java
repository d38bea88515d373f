/*
 * Runnable posted by MyCreditCallback that shows MyCreditActivity's credit info after the credit
 * request completes, or an error layout when the request is missing or its check fails.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.CreditInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCreditRefreshRunnable implements Runnable {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
    final MyCreditCallback callback;

	MyCreditRefreshRunnable(MyCreditCallback my_credit_callback) {
		super();
		this.callback = my_credit_callback;
	}

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3855, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
		// A missing request and a failed check end the same way: the error layout appears with the
		// server_unable05 text and the loading_error05 image, and no credit info is shown.
		if (callback.activity.creditRequest == null
				|| !callback.activity.creditRequest.checkResponseAndShowMsg(callback.activity)) {
			callback.activity.visibleErrorLayout(R.string.server_unable05,
					R.drawable.loading_error05);
			return;
		}
		// The error layout is dismissed only after the check passes, before the credit info goes
		// to showCreditInfo.
		callback.activity.dismissErrorLayout();
        // The credit info comes from the same request that just passed the check.
        CreditInfo credit_model = callback.activity.creditRequest.getCreditInfo();
		callback.activity.showCreditInfo(credit_model);
	}
}
