/*
 * Shows the error layout of the activity reached through a ShopCollectionListCallback; it holds
 * the callback rather than the activity and reads the activity from it when run.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionErrorLayoutRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ShopCollectionListCallback holder;

	ShopCollectionErrorLayoutRunnable(ShopCollectionListCallback parentholder) {
		holder = parentholder;
	}

	@Override
	public final void run() {
		// A loaded Robust patch replaces this body when isSupported is true.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6581, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		
		this.holder.activity.visibleErrorLayout();
	}
}
