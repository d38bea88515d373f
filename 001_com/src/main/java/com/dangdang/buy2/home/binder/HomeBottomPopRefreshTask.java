/*
 * A Runnable whose only work is to call the binder's advanceFloor. This lets that step be posted
 * or delayed like any other Runnable.
 */
package com.dangdang.buy2.home.binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeBottomPopRefreshTask implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final HomeBottomPopBinder binder;

	HomeBottomPopRefreshTask(HomeBottomPopBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13853, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		binder.advanceFloor();
	}
}
