/*
 * Handles the reply to requestSubscribe: after the availability check, a non-null response with
 * error code 0 passes its live list and page info to onListLoaded for the stored position,
 * replacing the host's items; a null response or any other code calls onListFailed so that
 * fragment stops loading.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.LiveListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubscribeCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final DiscoveryActionPresenter presenter;
	final LiveListRequest request;
	final int position;

	SubscribeCallback(DiscoveryActionPresenter presenter, LiveListRequest request, int position) {
		this.presenter = presenter;
		this.request = request;
		this.position = position;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27877, new Class[0], Void.TYPE).isSupported)
			return;
		if (presenter.isUnavailable())
			return;
		if (request.checkoutResponseNoNull()) {
			if (0 == request.getErrorCode()) {
				DiscoveryActionPresenter.onListLoaded(presenter, position, request.getLiveList(), request.getPageInfo());
			} else {
				DiscoveryActionPresenter.onListFailed(presenter, position);
			}
		} else {
			DiscoveryActionPresenter.onListFailed(presenter, position);
		}
	}
}
