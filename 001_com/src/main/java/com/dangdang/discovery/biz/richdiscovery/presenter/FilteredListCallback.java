/*
 * Handles the reply to requestFilteredList: after the availability check, a non-null response with
 * error code 0 goes to onListLoaded with its contents and page info for the stored position, and
 * anything else goes to onListFailed, so that fragment either gets new items or leaves its loading
 * state.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.BookCommentListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilteredListCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final DiscoveryActionPresenter presenter;
	final BookCommentListRequest request;
	final int position;

	FilteredListCallback(DiscoveryActionPresenter presenter, BookCommentListRequest request, int position) {
		this.presenter = presenter;
		this.request = request;
		this.position = position;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27876, new Class[0], Void.TYPE).isSupported)
			return;
		if (presenter.isUnavailable())
			return;
		// A null response and a non-zero error code take the same failure path.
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
