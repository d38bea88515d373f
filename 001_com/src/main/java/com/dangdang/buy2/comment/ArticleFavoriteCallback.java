/*
 * Handles the server reply to an article favorite toggle sent by CommentPresenter.favoriteArticle.
 * On a checked response it flips the item's hidden flag, asks the view to redraw the item and
 * toasts the new state. On failure it toasts the request's error message instead. Nothing runs
 * once the presenter is detached, because detach clears presenter.view.
 */
package com.dangdang.buy2.comment;

import com.dangdang.business.praise.CollectOperate;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 收藏晒书评回调
 */
public final class ArticleFavoriteCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CommentPresenter presenter;
    final CollectOperate request;
    final CommentItemModel comment;

    ArticleFavoriteCallback(CommentPresenter presenter, CollectOperate request, CommentItemModel comment) {
        this.presenter = presenter;
        this.request = request;
        this.comment = comment;
    }

    @Override
    public final void callBack() {
        // Robust hot-patch hook: if a patch handles this call, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10888, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (presenter.view == null) {
            return;
        }

        if (request.checkResponse()) {
            // 收藏成功更新本地收藏状态
            comment.hidden = !comment.hidden;
            presenter.view.updateComment(comment);

            // The flag was flipped just above, so this reads the new state: hidden false before
            // the request becomes true and shows "已收藏".
            String msg = comment.hidden ? "已收藏" : "已取消收藏";
            ToastManager.getInstance(presenter.context).show(msg);
        } else {
            ToastManager.getInstance(presenter.context).show(request.getErrorMsg());
        }
    }
}
