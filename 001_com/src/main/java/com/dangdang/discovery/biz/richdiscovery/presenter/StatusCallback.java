/*
 * Handles the reply to requestStatus: the host's page tracker shows its tag only when the error
 * code is 0 and the response reports isShowTag; otherwise, including after the presenter is
 * released, nothing happens.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.ShowTagRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StatusCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	StatusCallback(DiscoveryActionPresenter presenter, ShowTagRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	final DiscoveryActionPresenter presenter;
	final ShowTagRequest request;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27873, new Class[0], Void.TYPE).isSupported)
			return;
		if (presenter.isUnavailable())
			return;
		if ((0 == request.getErrorCode()) && (request.isShowTag()))
			presenter.host.getPageTracker().showTag();
	}
}
