/*
 * Empty-result listener for LogisticsQueryFragment. When the fragment reports it loaded nothing,
 * the activity's error layout is shown with a fixed message string and image.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.LogisticsQueryFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogisticsErrorListener implements LogisticsQueryFragment.NoDataListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LogisticsQueryActivity activity;

	LogisticsErrorListener(LogisticsQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadNothing() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3718,
				new Class[0], Void.TYPE).isSupported) {
			// LogisticsErrorListenerB shows the same string and drawable pair for the B activity.
			this.activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
		}
	}
}
