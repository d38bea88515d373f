/*
 * Handles the reply to a book-comment favorite toggle sent by CommentPresenter.favoriteComment
 * through a CommunityEventRequest. A checked response flips hidden, redraws the item and toasts
 * "收藏成功" or "取消收藏成功" according to the new value. A failed check toasts the error message. Replies
 * that arrive after detach are ignored.
 */
package com.dangdang.buy2.comment;

import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommunityEventRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 收藏图书评论回调
 */
public final class CommentFavoriteCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CommentPresenter presenter;
    final CommunityEventRequest request;
    final CommentItemModel comment;

    CommentFavoriteCallback(CommentPresenter presenter, CommunityEventRequest request, CommentItemModel comment) {
        this.presenter = presenter;
        this.request = request;
        this.comment = comment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.view == null) {
            return;
        }

        // favoriteComment chose wishType from the old hidden value ("2" when true, "1" when
        // false), so flipping it here keeps the local flag in step with what was sent.
        if (request.checkResponse()) {
            comment.hidden = !comment.hidden;
            presenter.view.updateComment(comment);

            String msg = comment.hidden ? "收藏成功" : "取消收藏成功";
            ToastManager.getInstance(presenter.context).show(msg);
        } else {
            ToastManager.getInstance(presenter.context).show(request.getErrorMsg());
        }
    }
}
