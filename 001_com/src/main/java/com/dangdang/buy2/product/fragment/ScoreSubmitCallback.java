/*
 * Reports the outcome of a WriteCommentRequest to the fragment once the request calls back,
 * through the same onSubmitResult path that ScoreLoadCallback uses.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.buy2.product.comment.WriteCommentRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScoreSubmitCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;
    final WriteCommentRequest response;

    ScoreSubmitCallback(ShortBookScoreFragment fragment, WriteCommentRequest request) {
        this.fragment = fragment;
        this.response = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17926, new Class[0], Void.TYPE).isSupported && this.fragment.isActive()) {
            // Success comes from checkResponse and the message from getErrorMsg. Both are read
            // only while the fragment is still active.
            this.fragment.onSubmitResult(this.response.checkResponse(), this.response.getErrorMsg());
        }
    }
}
