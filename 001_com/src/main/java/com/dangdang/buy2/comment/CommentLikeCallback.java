/*
 * Handles the reply to a book-comment like sent by CommentPresenter.likeUseful. A checked response
 * has three outcomes. Success adds one to mediaCount and sets hasTrait. A refusal with the limit
 * reached sets hasTrait only and shows the server tips, and any other refusal only shows the tips.
 * In all three cases the view redraws the item, while a failed check just toasts the error
 * message.
 */
package com.dangdang.buy2.comment;

import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点赞图书评论回调
 */
public final class CommentLikeCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CommentPresenter presenter;
    final CommentUsefulRequest request;
    final CommentItemModel comment;

    CommentLikeCallback(CommentPresenter presenter, CommentUsefulRequest request, CommentItemModel comment) {
        this.presenter = presenter;
        this.request = request;
        this.comment = comment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10885, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (presenter.view == null) {
            return;
        }

        if (request.checkResponse()) {
            if (request.isSuccess()) {
                // 点赞成功后点赞数+1
                comment.mediaCount++;
                comment.hasTrait = true;
            } else {
                // Marks the item liked without changing the count, so a mediaCount of 7 stays 7.
                if (request.isLimitReached()) {
                    comment.hasTrait = true;
                }

                // 提示
                ToastManager.getInstance(presenter.context).show(request.tips);
            }

            // 更新点赞数据
            presenter.view.updateComment(comment);
        } else {
            ToastManager.getInstance(presenter.context).show(request.getErrorMsg());
        }
    }
}
