/*
 * Receives the OrderInfoRequest reply started by CommentPageClickListener.submitComment. Only a
 * passing response with a non-null CommitCommentInfo reaches the owner's listener, through
 * onCommitSuccess; failures and empty data produce no call.
 */
package com.dangdang.buy2.commentcentre.callback;

import com.dangdang.buy2.commentcentre.model.CommitCommentInfo;
import com.dangdang.buy2.commentcentre.request.OrderInfoRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommitCommentCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentPageClickListener owner;
    final OrderInfoRequest request;

    CommitCommentCallback(CommentPageClickListener owner, OrderInfoRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // The owner's isInvalid does not check the listener, so the listener must be set before
        // submitComment; after release the context is null and the reply is dropped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11686, new Class[0], Void.TYPE).isSupported && !this.owner.isInvalid()) {
            if (this.request.checkResponse()) {
                CommitCommentInfo data = this.request.getCommitCommentInfo();
                if (data != null) {
                    this.owner.listener.onCommitSuccess(data);
                }
            }
        }
    }
}
