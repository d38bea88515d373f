/*
 * Applies a CommunityEventRequest result to a comment item's wished flag, then updates the view
 * and shows a toast. Nothing runs when no view is attached.
 */
package com.dangdang.buy2.comment;

import com.dangdang.buy2.comment.a.CommentItem2;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CommunityEventRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentWishCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentItem2 item;
    final CommentPresenter presenter;
    final CommunityEventRequest request;

    CommentWishCallback(CommentPresenter presenter, CommunityEventRequest communityEventRequest, CommentItem2 commentItem2) {
        this.presenter = presenter;
        request = communityEventRequest;
        item = commentItem2;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.view != null) {
            if (request.checkResponse()) {
                // On success the flag is flipped locally rather than read from the response, so
                // each success reverses the item's current state.
                item.wished = !item.wished;
                presenter.view.onItemUpdated(item);
                // The toast text is chosen from the flag after the flip, so it reports the new
                // state.
                ToastManager.getInstance(presenter.context).showText(item.wished ? "收藏成功" : "取消收藏成功");
                return;
            }
            // On a failed check the item is left unchanged and only the request's error message is
            // shown.
            ToastManager.getInstance(presenter.context).showText(request.getErrorMsg());
        }
    }
}
