/*
 * Completes a page request by marking the fragment's page as loaded. Then, only while the
 * fragment's activity is alive, it passes the comment list to the loader's listener on a valid
 * response, or reports a failure otherwise.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.commentcentre.request.ToBeEvaluatedRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PageRequestCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final CommentPageLoader loader;
	final ToBeEvaluatedRequest request;

	PageRequestCallback(CommentPageLoader loader, ToBeEvaluatedRequest request) {
		this.loader = loader;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11626, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Runs before the alive check, so the loaded mark is set even when the result is dropped.
		ToCommentListFragment.markPageLoaded(loader.fragment);
		// With a dead activity, neither onLoaded nor onFailed is called.
		if (loader.fragment.isActivityAlive()) {
			if (request.checkResponse()) {
				loader.listener.onLoaded(request.commentList);
				return;
			}
			loader.listener.onFailed();
		}
	}

}
