/*
 * Loads pages of the commented list. Each loadPage call builds an EvaluatedCommentListRequest from
 * the fragment's context, its commentAllType and the page numbers, then sends it asynchronously. A
 * CommentedLoadCallback tied to this loader and that request delivers the outcome to the listener
 * held by the base loader.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.commentcentre.callback.BaseCommentLoader;
import com.dangdang.buy2.commentcentre.callback.CommentListListener;
import com.dangdang.buy2.commentcentre.model.CommentedInfo;
import com.dangdang.buy2.commentcentre.request.EvaluatedCommentListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentedListLoader extends BaseCommentLoader<CommentedInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentedListFragment fragment;

    CommentedListLoader(CommentedListFragment fragment, CommentListListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public final void loadPage(int pageNo, int pageSize) {
        if (!PatchProxy.proxy(new Object[]{pageNo, pageSize}, this, changeQuickRedirect, false, 11602, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            EvaluatedCommentListRequest request = new EvaluatedCommentListRequest(this.fragment.getContext(), this.fragment.commentAllType, pageNo, pageSize);
            // Only the first page shows the loading indicator. For example, pageNo 1 shows it,
            // while pageNo 2 and later pages load without it.
            request.setShowLoading(pageNo == 1);
            request.asyncJsonRequest(new CommentedLoadCallback(this, request));
        }
    }
}
