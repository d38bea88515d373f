/*
 * Applies the result of a CommentUsefulRequest vote to the comment model and redraws its row, or
 * toasts the server's error message when the response check fails.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LikeRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentUsefulRequest request;
    final LikeCommentListener outer;

    LikeRequestCallback(LikeCommentListener outer, CommentUsefulRequest request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5142, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (request.checkResponse()) {
            // When the limit is reached the server tips are shown and the count is not raised, yet
            // the row is still marked liked below.
            if (request.isLimitReached()) {
                ToastManager.with(outer.adapter.activity.mContext).show(request.tips);
            } else {
                // helpNum is stored as decimal text and must parse as an int; for example "12"
                // becomes "13".
                outer.model.helpNum = String.valueOf(Integer.valueOf(outer.model.helpNum) + 1);
            }
            outer.model.isLike = "1";
            outer.adapter.notifyItemChanged(outer.position);
        } else {
            ToastManager.with(outer.adapter.activity.mContext).show(request.getErrorMsg());
        }
    }
}
