/*
 * Posted by Home21Activity.onNewIntent while resumed; when run it calls openIntentPage, which
 * starts the page named by the PAGE_ID extra, if any.
 */
package com.dangdang.buy2.home;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IntentPageRunnable implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final Home21Activity activity;

	IntentPageRunnable(Home21Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 热更新
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13660, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		activity.openIntentPage();
	}
}
