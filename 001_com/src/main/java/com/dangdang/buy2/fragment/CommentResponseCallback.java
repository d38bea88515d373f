/*
 * Forwards the result of a comment upload request to the comment screen once the request finishes.
 * Built with the submitter and the request it watches, it reads that request's success flag, error
 * message and error code on completion.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CommentUploadRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentResponseCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final CommentUploadRequest response;
    final CommentSubmitter host;

    CommentResponseCallback(final CommentSubmitter submitter, final CommentUploadRequest request) {
        this.host = submitter;
        this.response = request;
    }

    @Override
    public final void callBack() {
        // A patch redirect that claims this call replaces the whole body, so nothing is forwarded.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((CommentActivity) this.host.activity).onCommentResult(this.response.checkResponse(), this.response.getErrorMsg(), this.response.getErrorCode());
    }
}
