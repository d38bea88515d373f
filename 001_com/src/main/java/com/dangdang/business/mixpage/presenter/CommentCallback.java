/*
 * Handles the reply to a comment-list request. It copies paging data from the request into the
 * presenter's shared PageInfo2 and sets the total count on the first page. It then hands the
 * comments to the view and clears commentLoading, so loadCommentData can send the next request.
 */
package com.dangdang.business.mixpage.presenter;

import com.dangdang.business.mixpage.request.TopicCommentListRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 评论列表请求回调 */
public final class CommentCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentPresenterImpl presenter;
    final TopicCommentListRequest request;

    CommentCallback(CommentPresenterImpl presenter, TopicCommentListRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1283, new Class[0], Void.TYPE).isSupported) return;
        // The presenter has been released; the flag is still cleared so an old request cannot
        // block later loads.
        if (presenter.context == null) {
            presenter.commentLoading = false;
            return;
        }
        if (request.getPageInfo() != null) {
            presenter.shareInfo.setPageSize(request.getPageInfo().getPageSize());
            presenter.shareInfo.setLastPage(request.getPageInfo().getLastPage());
            // lastPage 0 means more pages remain, so the next request asks for the following page,
            // e.g. index 1 becomes 2; on the last page the index stays where it was.
            if (request.getPageInfo().getLastPage() == 0) {
                presenter.shareInfo.setPageIndex(request.getPageInfo().getPageIndex() + 1);
            }
            if (request.getPageInfo().getPageIndex() == 1) {//第一页时设置总数量
                // Adds page components, hot comments and one, e.g. pageOffset 5 and 3 hot comments
                // give 9.
                presenter.totalCount = presenter.pageOffset + request.getHotCommentCount() + 1;
            }
        }
        DebugLog.debug("------callBack");
        if (presenter.view != null) presenter.view.showItems(request.getCommentList());
        // Cleared on every path past the context check, whether or not paging info came back.
        presenter.commentLoading = false;
    }
}
