/*
 * Handles the reply to the navigation-head request started by
 * DiscoveryActionPresenter.requestDetail: on error code 0 it passes the loaded categories and
 * heads to the host's page tracker, and on any other code it resets the tracker.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.NavHeadLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	DetailCallback(DiscoveryActionPresenter presenter, NavHeadLoader request) {
		this.presenter = presenter;
		this.request = request;
	}

	final DiscoveryActionPresenter presenter;
	final NavHeadLoader request;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27872, new Class[0], Void.TYPE).isSupported)
			return;
		// Returns early once the presenter is released or its activity is finishing, so the
		// tracker is not touched on a gone view.
		if (presenter.isUnavailable())
			return;
		if (request.getErrorCode() == 0) {
			presenter.host.getPageTracker().setCategories(request.getCategories());
			presenter.host.getPageTracker().setHeads(request.heads);
		} else {
			presenter.host.getPageTracker().reset();
		}
	}
}
