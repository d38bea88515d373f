/*
 * Callback for the bottom-tab request. When the reply arrives, it passes the response's tabs to
 * ActivityMainTab.applyTabs, but only if the activity is not finishing and checkResponse passes.
 */
package com.dangdang.buy2.activity;

import com.dangdang.request.BottomTabRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainTabResponseCallback implements RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityMainTab tab;
	final BottomTabRequest response;

	MainTabResponseCallback(ActivityMainTab tab, BottomTabRequest response) {
		this.tab = tab;
		this.response = response;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5969, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!this.tab.isFinishing() && this.response.checkResponse()) {
			ActivityMainTab.applyTabs(this.tab, this.response.getTabs());
		}
	}
}
