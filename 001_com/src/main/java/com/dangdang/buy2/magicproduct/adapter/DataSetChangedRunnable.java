/*
 * Wraps a refresh of the given MagicProductDiscoveryAdapter in a Runnable, so its
 * notifyDataSetChanged call can be queued wherever a Runnable is accepted.
 */
package com.dangdang.buy2.magicproduct.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DataSetChangedRunnable implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final MagicProductDiscoveryAdapter adapter;

	DataSetChangedRunnable(MagicProductDiscoveryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		// When PatchProxy reports the call as handled through patchRedirect, run returns without
		// notifying the adapter.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15057, new Class[0], Void.TYPE).isSupported) {
			return;
		} else {
			adapter.notifyDataSetChanged();
			return;
		}
	}
}
