/*
 * Handles the comment detail response for CommentController. On success it stores the detail,
 * points comments at its floors, shows the footer page info and starts the page-1 request; a
 * failed response, or a detail without floors, shows the error view instead.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.BookCommentDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final BookCommentDetailRequest request;
    final CommentController owner;

    CommentLoadCallback(CommentController owner, BookCommentDetailRequest bookCommentDetailRequest) {
        this.owner = owner;
        this.request = bookCommentDetailRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            owner.commentData = request.getDetail();
            // A detail without floors counts as an error, because comments must be a non-null list
            // for addExtraItems to append anything.
            if (owner.commentData == null || owner.commentData.floors == null) {
                this.owner.view.showError();
                return;
            }
            owner.comments = owner.commentData.floors;
            if (this.owner.getPageInfo() != null && this.owner.view != null) {
                this.owner.view.showPageInfo(this.owner.getPageInfo());
            }
            // Chaining here means page 1 is requested only after comments has been set.
            owner.requestPage("1");
            return;
        }
        this.owner.view.showError();
    }
}
