/*
 * Passes the result of a WriteCommentRequest to the short review fragment. While the fragment's
 * view is alive, it calls onSubmitFinished with the outcome of checkResponse and the request's
 * error message.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.buy2.product.comment.WriteCommentRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShortBookCommentCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;
    final WriteCommentRequest result;

    ShortBookCommentCallback(ShortBookScoreFragment shortBookScoreFragment, WriteCommentRequest writeCommentRequest) {
        this.fragment = shortBookScoreFragment;
        this.result = writeCommentRequest;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        // A dead view returns early, so onSubmitFinished runs only while the fragment can still
        // update its screen.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21264, new Class[0], Void.TYPE).isSupported || !this.fragment.isViewAlive()) {
            return;
        }
        // The error message is passed whatever checkResponse returns.
        this.fragment.onSubmitFinished(this.result.checkResponse(), this.result.getErrorMsg());
    }
}
