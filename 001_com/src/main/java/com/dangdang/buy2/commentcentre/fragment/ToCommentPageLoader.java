/*
 * Serves page requests from PagedCallback for a ToCommentListFragment. onPageChanged creates a
 * ToBeEvaluatedRequest from the fragment's context, its commentType, the page and the page size.
 * It sends the request asynchronously with a ToCommentPageCallback bound to this loader and that
 * request.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.commentcentre.model.CommentDetail;
import com.dangdang.buy2.commentcentre.request.ToBeEvaluatedRequest;
import com.dangdang.buy2.commentcentre.submit.CommentDataListener;
import com.dangdang.buy2.commentcentre.submit.PagedCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToCommentPageLoader extends PagedCallback<CommentDetail> {
    /**
     * Supplies the context and commentType, and ToCommentPageCallback reaches it through this
     * field.
     */
    final ToCommentListFragment fragment;

    ToCommentPageLoader(ToCommentListFragment fragment, CommentDataListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void onPageChanged(int page, int pageSize) {
        if (PatchProxy.proxy(new Object[]{page, pageSize}, this, quickRedirect, false, 9764, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The commentType is read at call time, so each page request uses the value current when
        // it is made.
        ToBeEvaluatedRequest request = new ToBeEvaluatedRequest(this.fragment.getContext(), this.fragment.commentType, page, pageSize);
        // only the first page shows the loading indicator
        request.setShowLoading(page == 1);
        // The callback needs this request itself to read checkResponse and pagedResult after it
        // completes.
        request.asyncJsonRequest(new ToCommentPageCallback(this, request));
    }
}
