/*
 * Reports the outcome of a comment report sent by CommentPresenter.verifyComment. The view gets
 * true only when the response passes checkResponse and the request's succeeded flag is set. If
 * either is false, the view gets false. After detach the callback does nothing.
 */
package com.dangdang.buy2.comment;

import com.dangdang.buy2.comment.request.ShareVerifyRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 举报结果回调
 */
public final class ReportCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CommentPresenter presenter;
    final ShareVerifyRequest request;

    ReportCallback(CommentPresenter presenter, ShareVerifyRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10883, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (presenter.view == null) {
            return;
        }

        // The && short-circuits, so succeeded is read only for a reply that passed checkResponse.
        presenter.view.onVerifyResult(request.checkResponse() && request.succeeded);
    }
}
