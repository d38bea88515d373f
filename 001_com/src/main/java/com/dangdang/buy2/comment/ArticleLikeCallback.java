/*
 * Handles the reply to an article like sent by CommentPresenter.likeArticle. A checked response
 * sets hasTrait and adds one to mediaCount before the view redraws the item. Any other response
 * shows the request's error message as a toast. A detached presenter, whose view is null, makes
 * the callback do nothing.
 */
package com.dangdang.buy2.comment;

import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点赞晒书评回调
 */
public final class ArticleLikeCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CommentPresenter presenter;
    final SetHelpfulRequest2 request;
    final CommentItemModel comment;

    ArticleLikeCallback(CommentPresenter presenter, SetHelpfulRequest2 request, CommentItemModel comment) {
        this.presenter = presenter;
        this.request = request;
        this.comment = comment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10886, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (presenter.view == null) {
            return;
        }

        // Only checkResponse is consulted here, so each passing reply adds exactly one: mediaCount
        // 4 becomes 5.
        if (request.checkResponse()) {
            // 点赞成功数据更新：加一
            comment.hasTrait = true;
            comment.mediaCount++;
            presenter.view.updateComment(comment);
        } else {
            ToastManager.getInstance(presenter.context).show(request.getErrorMsg());
        }
    }
}
