/*
 * Turns page requests from PagedCallback into EvaluatedCommentsRequest calls for a
 * CommentedListFragment. Each onPageChanged builds a request from the fragment's context and
 * commentAllType plus the page and page size. It sends the request asynchronously with a
 * CommentedPageCallback, which reports back through the inherited listener.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.commentcentre.model.CommentItem;
import com.dangdang.buy2.commentcentre.request.EvaluatedCommentsRequest;
import com.dangdang.buy2.commentcentre.submit.CommentDataListener;
import com.dangdang.buy2.commentcentre.submit.PagedCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentedPageLoader extends PagedCallback<CommentItem> {
    /**
     * Supplies the context and commentAllType, and CommentedPageCallback reads it back through
     * this field.
     */
    final CommentedListFragment fragment;

    CommentedPageLoader(CommentedListFragment fragment, CommentDataListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void onPageChanged(int page, int pageSize) {
        if (PatchProxy.proxy(new Object[]{page, pageSize}, this, quickRedirect, false, 9747, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A new request is built on every call, so it uses the commentAllType in effect at that
        // moment; changing the field later does not affect requests already sent.
        EvaluatedCommentsRequest request = new EvaluatedCommentsRequest(this.fragment.getContext(), this.fragment.commentAllType, page, pageSize);
        // only the first page shows the loading indicator
        request.setShowLoading(page == 1);
        // The callback keeps this same request so that it can read checkResponse and comments once
        // the reply arrives.
        request.asyncJsonRequest(new CommentedPageCallback(this, request));
    }
}
