/*
 * Runnable that stops the pull-to-refresh indicator by calling refreshComplete on the ptrLayout of
 * the activity held by its owning PreActivityRefreshHandler. Apart from that owner, it keeps no
 * state of its own.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PreActivityRefreshCompleteTask implements Runnable {
	public static ChangeQuickRedirect redirectPatch;
	final PreActivityRefreshHandler owner;

	PreActivityRefreshCompleteTask(PreActivityRefreshHandler paramPreActivityRefreshHandler) {
		this.owner = paramPreActivityRefreshHandler;
	}

	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 2015,
				new Class[0], Void.TYPE).isSupported) { return; }

		this.owner.activity.ptrLayout.refreshComplete();
	}
}
