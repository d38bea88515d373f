/*
 * Request callback that sends message 100 to the login page's handler when a request completes.
 * 100 is the what value LoginResultHandler acts on.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginCallbackSender implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LoginH5Activity activity;

	LoginCallbackSender(LoginH5Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3704,
				new Class[0], Void.TYPE).isSupported) {
			// Nothing is queued once the activity is finishing, so no login result processing
			// starts for a closing page.
			if (!this.activity.isFinishing()) {
				this.activity.handler.sendEmptyMessage(100);
			}

		}
	}
}
