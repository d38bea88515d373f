/*
 * Runnable that loads one fixed URL into the LoginH5Activity's web view, so the load can be posted
 * and run later.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadUrlRunnable2 implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LoginH5Activity activity;
	final String url;

	LoadUrlRunnable2(LoginH5Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3706,
				new Class[0], Void.TYPE).isSupported) {
			// webView is read when run() executes, not when the runnable is created.
			this.activity.webView.loadUrl(this.url);
		}
	}
}
