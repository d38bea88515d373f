/*
 * Runnable that, when run, calls setBottomBarMode(true) on the cart activity it was built with and
 * keeps no other state.
 */
package com.dangdang.buy2.cart;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 调用 activity 的 setBottomBarMode(true)
 *
 */
public final class CartRefreshTask implements Runnable {
	public static ChangeQuickRedirect changeRedirect;
	final MonkeyCartActivity activity;

	CartRefreshTask(MonkeyCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Returns early, without touching the activity, when PatchProxy reports that a patch
		// handled the call.
		if(PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7212, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.setBottomBarMode(true);
	}

}
