/*
 * Delivers a page of comments fetched by CommentPresenter.fetchOrderComment to the view. It hides
 * loading first, then passes the list, the has-more flag and loadMore as the append flag to
 * showComments. A failed first load shows the error state. Nothing happens after the presenter
 * detaches.
 */
package com.dangdang.buy2.comment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论（晒书评）数据回调
 */
public final class LoadCommentCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CommentPresenter presenter;
    final CommentDetailRequest request;
    final boolean loadMore;

    LoadCommentCallback(CommentPresenter presenter, CommentDetailRequest request, boolean loadMore) {
        this.presenter = presenter;
        this.request = request;
        this.loadMore = loadMore;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10884, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (presenter.view == null) {
            return;
        }

        // Called before the branch so that both success and failure clear the loading shown for a
        // first page.
        presenter.view.hideLoading();
        if (request.checkResponse()) {
            presenter.view.showComments(request.getComments(), request.hasMore(), loadMore);
        } else {
            // 加载更多失败时不显示异常
            if (!loadMore) {
                presenter.view.showError();
            }
        }
    }
}
