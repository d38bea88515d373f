/*
 * Empty-result listener for LogisticsQueryFragmentB. When the fragment reports no data, it shows
 * the error layout of LogisticsQueryActivityB with a fixed message and image.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.LogisticsQueryFragmentB;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogisticsErrorListenerB implements LogisticsQueryFragmentB.OnEmptyListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LogisticsQueryActivityB activity;

	LogisticsErrorListenerB(LogisticsQueryActivityB activity) {
		this.activity = activity;
	}

	@Override
	public final void onEmpty() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3731,
				new Class[0], Void.TYPE).isSupported) {
			// The message and image match those used by LogisticsErrorListener, so both query
			// pages show the same empty state.
			this.activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
		}
	}
}
