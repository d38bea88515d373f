/*
 * Forwards the outcome of a comment upload request to the hosting CommentActivity when the request
 * completes, passing along the success check, error message and error code, all read from the same
 * request object.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.activities.CommentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentResultCallback implements com.dangdang.request.ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final CommentSubmitListener commentFragment;
    final com.dangdang.request.CommentUploadRequest response;

    CommentResultCallback(CommentSubmitListener commentFragment, com.dangdang.request.CommentUploadRequest response) {
        this.commentFragment = commentFragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // The body is skipped when the quickRedirect proxy reports it handled the call. The cast
        // assumes the listener's activity is a CommentActivity.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12309, new Class[0], Void.TYPE).isSupported) {
            ((CommentActivity) commentFragment.activity).onCommentSubmitResult(response.checkResponse(), response.getErrorMsg(), response.getErrorCode());
        }
    }
}
