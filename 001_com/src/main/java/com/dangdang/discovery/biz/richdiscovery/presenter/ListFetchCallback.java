/*
 * Handles the reply to requestComment: once the presenter is confirmed available, a non-null
 * response with error code 0 goes to onListLoaded with its contents and page info for the stored
 * position, while a null response or any other code goes to onListFailed, which hides that
 * fragment's loading state.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.FindListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListFetchCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	ListFetchCallback(DiscoveryActionPresenter presenter, FindListRequest request, int position) {
		this.presenter = presenter;
		this.request = request;
		this.position = position;
	}

	final DiscoveryActionPresenter presenter;
	final FindListRequest request;
	final int position;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27874, new Class[0], Void.TYPE).isSupported)
			return;
		if (presenter.isUnavailable())
			return;
		if (request.checkoutResponseNoNull()) {
			if (0 == request.getErrorCode()) {
				DiscoveryActionPresenter.onListLoaded(presenter, position, request.getContents(), request.getPageInfo());
			} else {
				DiscoveryActionPresenter.onListFailed(presenter, position);
			}
		} else {
			DiscoveryActionPresenter.onListFailed(presenter, position);
		}
	}
}
