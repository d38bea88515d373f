/*
 * Rebuilds the shop collection list from the response held by a ShopCollectionLoadCallback. It
 * hides the error layout, replaces the activity's collections with the response's, then refreshes
 * the adapter.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionRefreshRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ShopCollectionLoadCallback holder;

	ShopCollectionRefreshRunnable(ShopCollectionLoadCallback parent) {
		holder = parent;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6580, new Class[0], Void.TYPE).isSupported)
		{
			return;
		}
		holder.activity.dismissErrorLayout();
		// Clearing before addAll makes each load a full replacement rather than an append, and the
		// adapter is notified only once the data is in place.
		holder.activity.collections.clear();
		holder.activity.collections.addAll(holder.response.getCollections());
		holder.activity.adapter.notifyDataSetChanged();
	}
}
