/*
 * Handles one page of comment-combine results for PagingLoader: it first lets the loader mark the
 * request finished and hides loading, then on a valid response stores the new page info and passes
 * the comments to the listener; on failure only a source of "1" shows the error view.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.CommentCombineListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemDetailCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	ItemDetailCallback(PagingLoader owner, CommentCombineListRequest request, String source) {
		this.owner = owner;
		this.request = request;
		this.source = source;
	}

	final PagingLoader owner;
	final CommentCombineListRequest request;
	final String source;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27758, new Class[0], Void.TYPE).isSupported)
			return;
		PagingLoader.onRequestFinished(owner);
		owner.listener.hideLoading();
		if (request.checkResponse()) {
			owner.pageInfo = request.getPageInfo();
			if (owner.pageInfo != null) {
				// A hasMore of "1" gives true; any other value, null included, gives false.
				// pageInfo is stored before hasNext() is called.
				boolean bool = "1".equals(owner.pageInfo.hasMore);
				owner.listener.showDetail(request.getComments(), owner.hasNext(), bool);
			}
		} else if ("1".equals(source)) {
			owner.listener.showError();
		}
	}
}
