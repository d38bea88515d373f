/*
 * Loads pages of CommentDetail items for CommentSucceedActivity. Each loadPage call builds a new
 * ToBeEvaluatedRequest and sends it asynchronously, and PageLoadCallback then passes the result to
 * the listener given to the PagedCallback base.
 */
package com.dangdang.buy2.commentcentre.activity;

import com.dangdang.buy2.commentcentre.model.CommentDetail;
import com.dangdang.buy2.commentcentre.request.ToBeEvaluatedRequest;
import com.dangdang.buy2.commentcentre.submit.CommentDataListener;
import com.dangdang.buy2.commentcentre.submit.PagedCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PageLoader extends PagedCallback<CommentDetail> {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommentSucceedActivity activity;

    PageLoader(CommentSucceedActivity activity, CommentDataListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void loadPage(int page, int pageSize) {
        if (!PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize)}, this, patchRedirect, false, 9668, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Built with the fixed arguments "2" and 1 plus the caller's page and pageSize. A new
            // request per call means no request state is shared between page loads.
            ToBeEvaluatedRequest request = new ToBeEvaluatedRequest(this.activity, "2", 1, page, pageSize);
            // Only the first page shows the loading indicator
            request.setShowLoading(page == 1);
            // The callback gets this loader, for its activity and listener, and the request, so it
            // can read pagedResult once the response arrives.
            request.asyncJsonRequest(new PageLoadCallback(this, request));
        }
    }
}
