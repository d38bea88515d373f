/*
 * Loads pages for CommentSucceedActivity: each loadPage call sends an asynchronous
 * ToBeEvaluatedRequest and, when the request returns, reports the parsed list or a failure to the
 * CommentListListener given to the base loader.
 */
package com.dangdang.buy2.commentcentre.activity;

import com.dangdang.buy2.commentcentre.callback.BaseCommentLoader;
import com.dangdang.buy2.commentcentre.callback.CommentListListener;
import com.dangdang.buy2.commentcentre.model.ToCommentInfo;
import com.dangdang.buy2.commentcentre.request.ToBeEvaluatedRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentSucceedLoader extends BaseCommentLoader<ToCommentInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentSucceedActivity activity;

    CommentSucceedLoader(CommentSucceedActivity commentSucceedActivity, CommentListListener commentListListener) {
        super(commentListListener);
        activity = commentSucceedActivity;
    }

    @Override
    public final void loadPage(int page, int pageSize) {
        if (PatchProxy.proxy(new Object[]{
                Integer.valueOf(page), Integer.valueOf(pageSize)
        }, this, changeQuickRedirect, false, 11517, new Class[]{
                Integer.TYPE, Integer.TYPE
        }, Void.TYPE).isSupported) return;
        ToBeEvaluatedRequest request = new ToBeEvaluatedRequest(activity, "2", 1, page, pageSize);
        // Only the first page shows the loading indicator, so page 2 and later pages load without
        // it.
        request.setShowLoading(page == 1);
        // The callback captures the request object so that handleResponse can read its parsed
        // commentList.
        request.asyncJsonRequest(() -> {
            handleResponse(request);
        });
    }

    private void handleResponse(ToBeEvaluatedRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 11518, new Class[]{
                com.dangdang.buy2.commentcentre.request.ToBeEvaluatedRequest.class
        }, Void.TYPE).isSupported) return;
        // A response that arrives after the activity is gone is dropped, and the listener then
        // gets neither onLoaded nor onFailed.
        if (CommentSucceedActivity.isActivityAlive(activity)) {
            if (request.checkResponse())
                listener.onLoaded(request.commentList);
            else
                listener.onFailed();
        }
    }
}
