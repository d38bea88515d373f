/*
 * Runnable that marks every item of the activity's list adapter as changed, from position 0
 * through its current item count, so that all rows rebind when it runs.
 */
package com.dangdang.buy2.legend.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * adapter update
 */
public final class AdapterRefreshTask implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LegendProductListActivity activity;

	AdapterRefreshTask(LegendProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14095, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.adapter.notifyItemRangeChanged(0, activity.adapter.getItemCount());
	}
}
