/*
 * Callback for the login page's cart-count request. When the request finishes, it posts a
 * LoginResponseRunnable to the activity's handler, so the count is read and sent on that handler's
 * thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CartCountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginResponseCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LoginH5Activity activity;
	/**
	 * Kept so the posted runnable reads the response from this same request object.
	 */
	final CartCountRequest request;

	LoginResponseCallback(LoginH5Activity activity, CartCountRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3707,
				new Class[0], Void.TYPE).isSupported) {
			this.activity.handler.post(new LoginResponseRunnable(this));
		}
	}
}
