/*
 * Sends one combined book-comment request for a title view with the loading indicator on and
 * toasts off, and hands the reply to ContentCallback, which shows the result on the same view
 * through the view field.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.BookCommentCombineRequest;
import com.dangdang.discovery.biz.richdiscovery.view.RichTitleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DiscoveryRequester {
	public static ChangeQuickRedirect redirect;

	public DiscoveryRequester(RichTitleView view) {
		this.view = view;
	}

	RichTitleView view;

	public final void sendRequest(String combineId) {
		if (PatchProxy.proxy(new Object[] { combineId }, this, redirect, false, 27759, new Class[] { String.class }, Void.TYPE).isSupported)
			return;
		BookCommentCombineRequest localBookCommentCombineRequest = new BookCommentCombineRequest(view.getCombineId());
		// Unlike the presenter's requests, this one shows the loading indicator while it runs.
		localBookCommentCombineRequest.setShowLoading(true);
		localBookCommentCombineRequest.setShowToast(false);
		localBookCommentCombineRequest.setCombineId(combineId);
		localBookCommentCombineRequest.asyncJsonRequest(new ContentCallback(this, localBookCommentCombineRequest));
	}
}
