/*
 * Receives the OrderSuccessPageRequest reply started by CommentActionListener.submitComment and
 * reports it to that owner's listener. A passing response with a non-null CommentSucceedInfo calls
 * onCommentSucceed. A passing response with null data does nothing, and a failed response calls
 * onFailed.
 */
package com.dangdang.buy2.commentcentre.callback;

import com.dangdang.buy2.commentcentre.model.CommentSucceedInfo;
import com.dangdang.buy2.commentcentre.request.OrderSuccessPageRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentSubmitCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentActionListener owner;
    final OrderSuccessPageRequest request;

    CommentSubmitCallback(CommentActionListener owner, OrderSuccessPageRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // The owner's isInvalid also requires a listener, so a cleared listener or a finishing
        // Activity drops the reply before the listener is dereferenced.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11664, new Class[0], Void.TYPE).isSupported && !this.owner.isInvalid()) {
            if (this.request.checkResponse()) {
                CommentSucceedInfo data = this.request.getCommentSucceedInfo();
                if (data != null) {
                    this.owner.listener.onCommentSucceed(data);
                    return;
                }
                return;
            }
            this.owner.listener.onFailed();
        }
    }
}
