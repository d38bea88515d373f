/*
 * Handles one comment-page response for AuthorPresenterImpl, writing straight into its pageInfo,
 * commentCount and view. It relies on pageInfo being non-null, which loadCommentList ensures by
 * returning early otherwise.
 */
package com.dangdang.buy2.author.presenter;

import android.text.TextUtils;

import com.dangdang.buy2.author.model.PageInfo2;
import com.dangdang.buy2.author.request.AuthorCommentsRequest;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;

public final class CommentSubmitCallback implements ApiRequest.RequestCallback2 {
    final AuthorPresenterImpl presenter;
    final AuthorCommentsRequest request;

    CommentSubmitCallback(AuthorPresenterImpl presenter, AuthorCommentsRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (request.checkResponse()) {
            if (request.getPageInfo() != null) {
                PageInfo2 temp = request.getPageInfo();
                presenter.pageInfo.setPageSize(temp.getPageSize());
                if (!TextUtils.isEmpty(temp.getPageIndex()) && CommonUtils.isDigits(temp.getPageIndex())) {
                    // Stores the next page to fetch: a reply for page "2" leaves "3"; empty or
                    // non-numeric indices keep the old value.
                    presenter.pageInfo.setPageIndex("" + (Integer.parseInt(temp.getPageIndex()) + 1));
                }
                presenter.pageInfo.setIsLastPage(temp.getIsLastPage());
            }
            if (request.getCommentList() != null) {
                if (presenter.view != null) presenter.view.showComments(request.getCommentList());
            }
            if (request.getHotCommentCount() != 0) {
                // Example: lastPosition 4 and 3 hot comments give 4 + 3 + 1 = 8.
                presenter.commentCount = presenter.lastPosition + request.getHotCommentCount() + 1;
            }
        }
    }
};
