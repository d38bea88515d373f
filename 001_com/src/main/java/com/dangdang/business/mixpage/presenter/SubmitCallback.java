/*
 * Handles the reply to posting a comment. After a good response, and if a view is still attached,
 * it shows the loading indicator. Whenever the presenter is still live, it toasts the request's
 * message.
 */
package com.dangdang.business.mixpage.presenter;

import com.dangdang.business.mixpage.request.AddTopicCommentRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 提交评论请求回调 */
public final class SubmitCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddTopicCommentRequest request;
    final CommentPresenterImpl presenter;

    SubmitCallback(CommentPresenterImpl presenter, AddTopicCommentRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1286, new Class[0], Void.TYPE).isSupported) return;
        // The presenter has been released, so no toast is shown.
        if (presenter.context == null) return;
        if (request.checkResponse() && presenter.view != null) {
            presenter.view.showLoading();
        }
        // Runs on success and on failure alike, showing whatever getErrorMsg returns.
        ToastManager.getInstance(presenter.context).showText(request.getErrorMsg());
    }
}
