/*
 * Applies a WhetherUsefulRequest result to one comment item and pushes the item to the view
 * through onItemUpdated. Nothing runs when no view is attached.
 */
package com.dangdang.buy2.comment;

import com.dangdang.buy2.comment.a.CommentItem2;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentPraiseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentItem2 item;
    final CommentPresenter presenter;
    final WhetherUsefulRequest request;

    CommentPraiseCallback(CommentPresenter presenter, WhetherUsefulRequest whetherUsefulRequest, CommentItem2 commentItem2) {
        this.presenter = presenter;
        request = whetherUsefulRequest;
        item = commentItem2;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.view != null) {
            if (request.checkResponse()) {
                // On success, praiseCount goes up by one (for example, 4 becomes 5) and the item
                // is marked praised.
                if (request.isSuccess()) {
                    item.praiseCount++;
                    item.praised = true;
                } else {
                    // A rate-limited refusal still marks the item praised without counting it. Any
                    // refusal shows request.tips as a toast.
                    if (request.isRateLimited()) {
                        item.praised = true;
                    }
                    ToastManager.getInstance(presenter.context).showText(request.tips);
                }
                // Runs after both success and refusal. When checkResponse fails, the item is not
                // updated and only the error message is shown.
                presenter.view.onItemUpdated(item);
            } else {
                ToastManager.getInstance(presenter.context).showText(request.getErrorMsg());
            }
        }

    }
}
