/*
 * Handles the reply to a show-photo upload started by CommentPageClickListener.uploadShowPhoto. A
 * passing response forwards the request's buttonDescribe and buttonAction to the owner listener's
 * onCommitFailed. Any other response is logged under "OrderCommentFailed" and then shown as a
 * toast.
 */
package com.dangdang.buy2.commentcentre.callback;

import com.dangdang.buy2.commentcentre.request.AddContinueImageRequest;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowPhotoCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentPageClickListener owner;
    final AddContinueImageRequest request;
    final CommentEntity entity;

    ShowPhotoCallback(CommentPageClickListener owner, AddContinueImageRequest request, CommentEntity entity) {
        this.owner = owner;
        this.request = request;
        this.entity = entity;
    }

    @Override
    public final void callBack() {
        // Skipped entirely when the owner is invalid, for instance after release set its context
        // to null.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11689, new Class[0], Void.TYPE).isSupported && !this.owner.isInvalid()) {
            if (this.request.checkResponse()) {
                this.owner.listener.onCommitFailed(this.request.buttonDescribe, this.request.buttonAction);
                return;
            }
            String message = this.request.getErrorMsg();
            int categoryType = this.entity.getCategoryType();
            // The owner's patch hook is checked first; if it takes the call, logging is skipped
            // but the toast below still shows. Example: message "bad image" with categoryType 3
            // logs "bad image#服百订单晒图".
            if (!PatchProxy.proxy(new Object[]{message, Integer.valueOf(categoryType), "晒图"}, this.owner, CommentPageClickListener.changeQuickRedirect, false, 11679, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                AppLogger.logError(this.owner.context, "OrderCommentFailed", message + "#" + (categoryType == 4 ? "图书订单" + "晒图" : "服百订单" + "晒图"));
            }
            int errorCode = this.request.getErrorCode();
            // An error code of -1 gets the fixed network-error toast; other codes show the
            // server's message.
            if (errorCode == -1) {
                ToastManager.getInstance(this.owner.context).showToast("网络异常，请稍后再试");
            } else {
                ToastManager.getInstance(this.owner.context).showToast(this.request.getErrorMsg());
            }
        }
    }
}
