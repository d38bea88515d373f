/*
 * Handles the response of the BookCommentExampleRequest that loadBooks sends. When the response
 * passes checkResponse and carries non-empty data, that data is shown through the presenter's
 * view.showError.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import android.text.TextUtils;

import com.dangdang.discovery.biz.bookcommend.request.BookCommentExampleRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RequestErrorCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CommentPresenterImpl presenter;
    final BookCommentExampleRequest request;

    RequestErrorCallback(CommentPresenterImpl paramCommentPresenterImpl, BookCommentExampleRequest paramBookCommentExampleRequest) {
        this.presenter = paramCommentPresenterImpl;
        this.request = paramBookCommentExampleRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three conditions must hold. A failed check, empty data or a null view leaves the
        // screen unchanged, and the request was created with its toasts turned off.
        if ((this.request.checkResponse()) && (!TextUtils.isEmpty(this.request.data)) && (this.presenter.view != null)) {
            this.presenter.view.showError(this.request.data);
        }
    }
}
