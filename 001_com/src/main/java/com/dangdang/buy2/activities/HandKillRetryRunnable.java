/*
 * Checks the page response on the handler's thread. A good response sends message 101, which
 * HandKillRefreshHandler turns into a page update, and logs an event when the callback's position
 * is under 2. A bad response shows the load-failed state.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HandKillRetryRunnable implements Runnable
{

	final HandKillRetryCallback parent;
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3549, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.parent.activity.pageRequest.checkResponseAndShowMsg(this.parent.activity)) {
			this.parent.activity.handler.sendEmptyMessage(101);
			if (this.parent.position < 2) {
				DebugLog.logEvent(this.parent.activity, 1037, 5030, "", 0, 0);
			}
		} else {
			HandKillActivity.showLoadFailed(this.parent.activity);
		}
	}

	HandKillRetryRunnable(HandKillRetryCallback parent) {
		this.parent = parent;
	}
}
