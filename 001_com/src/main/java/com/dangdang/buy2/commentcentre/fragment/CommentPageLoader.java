/*
 * Fetches one page of items awaiting comment for the fragment's comment type. Callers pass the
 * page number and size. Each call builds a fresh ToBeEvaluatedRequest and sends it asynchronously.
 * PageRequestCallback then reports the parsed list, or a failure, to the listener given at
 * construction.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.commentcentre.model.ToCommentInfo;
import com.dangdang.buy2.commentcentre.callback.BaseCommentLoader;
import com.dangdang.buy2.commentcentre.callback.CommentListListener;
import com.dangdang.buy2.commentcentre.request.ToBeEvaluatedRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentPageLoader extends BaseCommentLoader<ToCommentInfo> {

	public static ChangeQuickRedirect patchRedirect;

	final ToCommentListFragment fragment;

	CommentPageLoader(ToCommentListFragment fragment, CommentListListener listener) {
		super(listener);
		this.fragment = fragment;
	}

	@Override
	public final void loadPage(int pageNo, int pageSize) {
		if (PatchProxy.proxy(new Object[]{pageNo, pageSize}, this, patchRedirect, false, 11625, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The request reads commentType at send time, so a later change to it affects only pages
		// requested after the change.
		ToBeEvaluatedRequest request = new ToBeEvaluatedRequest(fragment.getContext(), fragment.commentType, pageNo, pageSize);
		// Only the first page shows the loading indicator
		request.setShowLoading(pageNo == 1);
		// The callback keeps the request so it can check and read the response once the call
		// completes.
		request.asyncJsonRequest(new PageRequestCallback(this, request));
	}

}
