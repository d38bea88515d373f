/*
 * Moves a finished page request onto the UI thread: the callback touches no views and posts
 * SplashProductUpdateTask through runOnUiThread, which reads the request the activity holds.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SplashProductCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ActivitySplashProduct activity;

	 SplashProductCallback(ActivitySplashProduct splashProduct) {
		super();
		this.activity = splashProduct;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3227, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.runOnUiThread(new SplashProductUpdateTask(this));
	}
}
