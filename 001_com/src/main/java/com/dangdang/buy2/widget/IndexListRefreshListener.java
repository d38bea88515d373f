/*
 * Forwards a pull-to-refresh on the index list to the main view's callback, as code -109 with the
 * text "refrsh".
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IndexListRefreshListener implements DDIndexListView.OnRefreshListener{
	public static ChangeQuickRedirect redirector;

	final IndexViewMainFivePlus mainView;
	IndexListRefreshListener(IndexViewMainFivePlus mainView) {
		this.mainView = mainView;
	}

	@Override
	public final void onRefresh() {
		if (PatchProxy.proxy(new Object[0], this, redirector, false, 21404,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// With no callback set, the refresh is dropped without any effect.
		if (mainView.callback != null)
			mainView.callback.onCallback(-109,"refrsh");
	}
}
