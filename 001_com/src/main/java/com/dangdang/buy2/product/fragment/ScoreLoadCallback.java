/*
 * Reports the outcome of a ScoreUpdateRequest to the fragment once the request calls back.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.buy2.product.comment.ScoreUpdateRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScoreLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;
    /**
     * The request whose fields are read after it completes; code and tips must be filled by then.
     */
    final ScoreUpdateRequest scoreData;

    ScoreLoadCallback(ShortBookScoreFragment fragment, ScoreUpdateRequest request) {
        this.fragment = fragment;
        this.scoreData = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17937, new Class[0], Void.TYPE).isSupported && this.fragment.isActive()) {
            // Code 0 counts as success and any other code as failure, and tips is passed along
            // either way. An inactive fragment gets nothing.
            this.fragment.onSubmitResult(this.scoreData.code == 0, this.scoreData.tips);
        }
    }
}
