/*
 * Request callback that moves response handling onto the activity's handler by posting a
 * HandKillRetryRunnable, passing along the position it was created with.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HandKillRetryCallback implements ApiRequest.RequestCallback2
{

	final HandKillActivity activity;
	/**
	 * Passed through to the runnable, which logs an event only when this is below 2.
	 */
	final int position;
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3548, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// With no handler, the response is not handled at all.
		if (this.activity.handler != null) {
			this.activity.handler.post(new HandKillRetryRunnable(this));
		}
	}

	HandKillRetryCallback(HandKillActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
}
