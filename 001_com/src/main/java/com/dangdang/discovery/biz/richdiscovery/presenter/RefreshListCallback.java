/*
 * Handles the reply to requestFeed and differs from the other list callbacks in one step: for any
 * non-null response it calls host.refresh() before looking at the error code, so the host
 * refreshes even when the list then fails. Code 0 loads the content list through onListLoaded;
 * otherwise onListFailed runs.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.RecommendListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshListCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final DiscoveryActionPresenter presenter;
	final RecommendListRequest request;
	final int position;

	RefreshListCallback(DiscoveryActionPresenter presenter, RecommendListRequest request, int position) {
		this.presenter = presenter;
		this.request = request;
		this.position = position;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27875, new Class[0], Void.TYPE).isSupported)
			return;
		if (presenter.isUnavailable())
			return;
		if (request.checkoutResponseNoNull()) {
			presenter.host.refresh();
			if (0 == request.getErrorCode()) {
				DiscoveryActionPresenter.onListLoaded(presenter, position, request.getContentList(), request.getPageInfo());
			} else {
				DiscoveryActionPresenter.onListFailed(presenter, position);
			}
		} else {
			DiscoveryActionPresenter.onListFailed(presenter, position);
		}
	}
}
