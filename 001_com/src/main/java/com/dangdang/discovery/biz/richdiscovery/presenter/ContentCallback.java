/*
 * Receives the reply to the combined book-comment request sent by DiscoveryRequester and, when the
 * response passes checkResponse, hands its combine detail to the requester's view; a failed
 * response is dropped without a message and no availability check is made first.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.BookCommentCombineRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContentCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final DiscoveryRequester owner;
	final BookCommentCombineRequest request;

	ContentCallback(DiscoveryRequester owner, BookCommentCombineRequest request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27760, new Class[0], Void.TYPE).isSupported)
			return;
		if (request.checkResponse())
			owner.view.showCombineDetail(request.getCombineDetail());
	}
}
