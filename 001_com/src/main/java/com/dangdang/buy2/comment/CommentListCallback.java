/*
 * Delivers a CommentDetailRequest result to the presenter's view. It first hides progress, then a
 * checked response passes the comment list, the has-more flag and the refresh flag to
 * onListLoaded.
 */
package com.dangdang.buy2.comment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CommentDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentPresenter presenter;
    final boolean refresh;
    final CommentDetailRequest request;

    CommentListCallback(CommentPresenter presenter, CommentDetailRequest commentDetailRequest, boolean refresh) {
        this.presenter = presenter;
        request = commentDetailRequest;
        this.refresh = refresh;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no view attached, the result is dropped and hideProgress is not called.
        if (presenter.view != null) {
            presenter.view.hideProgress();
            if (request.checkResponse()) {
                presenter.view.onListLoaded(request.getCommentList(), request.getHasMoreData(), refresh);
            } else if (!refresh) {
                presenter.view.showError();
            }
        }

    }
}
