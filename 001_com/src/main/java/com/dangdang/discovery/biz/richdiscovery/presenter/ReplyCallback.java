/*
 * Handles the reply to requestReply with the same flow as the other list callbacks: after the
 * availability check, a non-null response with error code 0 replaces the host's items with its
 * contents and page info via onListLoaded, and a null response or non-zero code stops loading at
 * the stored position via onListFailed.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.DangduActionRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	ReplyCallback(DiscoveryActionPresenter presenter, DangduActionRequest request, int position) {
		this.presenter = presenter;
		this.request = request;
		this.position = position;
	}

	final DiscoveryActionPresenter presenter;
	final DangduActionRequest request;
	final int position;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27878, new Class[0], Void.TYPE).isSupported)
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
