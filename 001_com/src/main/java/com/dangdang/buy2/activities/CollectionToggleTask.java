/*
 * Runs on the UI thread after a collect request passes its response check. On success it flips the
 * store's collection flag and refreshes the collect state; on failure it toasts the request's
 * message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectionToggleTask implements Runnable {
	public static ChangeQuickRedirect redirect;
	final CollectionCallback parent;

	/**
	 * Toggles the store's collection state on success, otherwise shows the request's message.
	 */
	CollectionToggleTask(CollectionCallback cc) {
		this.parent = cc;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 5596, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.parent.request.isSucceeded()) {
			// The new state comes from inverting the current flag rather than from the response,
			// so true becomes false. That same value is then passed on, with false as the first
			// argument.
			this.parent.activity.storeMain.isCollection = !this.parent.activity.storeMain.isCollection;
			this.parent.activity.updateCollectionState(false, this.parent.activity.storeMain.isCollection);
		} else {
			ToastManager.getInstance(this.parent.activity.mContext).showText(this.parent.request.getMessage());
		}
	}
}
