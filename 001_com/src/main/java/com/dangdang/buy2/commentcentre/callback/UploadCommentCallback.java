/*
 * Handles the reply to a first-comment upload started by CommentPageClickListener.uploadImages. A
 * passing response calls the owner listener's onCommitStart. Any other response is logged under
 * "OrderCommentFailed" with a label built from the category, then shown as a toast.
 */
package com.dangdang.buy2.commentcentre.callback;

import com.dangdang.buy2.commentcentre.request.WriteCommentRequest;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UploadCommentCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentPageClickListener owner;
    final WriteCommentRequest request;
    final CommentEntity entity;

    UploadCommentCallback(CommentPageClickListener owner, WriteCommentRequest request, CommentEntity entity) {
        this.owner = owner;
        this.request = request;
        this.entity = entity;
    }

    @Override
    public final void callBack() {
        // Nothing happens when the owner is invalid, for example once release has cleared its
        // context.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11687, new Class[0], Void.TYPE).isSupported && !this.owner.isInvalid()) {
            if (this.request.checkResponse()) {
                this.owner.listener.onCommitStart();
                return;
            }
            String message = this.request.getErrorMsg();
            int categoryType = this.entity.getCategoryType();
            // Example: message "timeout" with categoryType 4 logs "timeout#图书订单初评", and every
            // other category gets the 服百订单 label. If the owner's patch hook takes this call, only
            // the log is skipped.
            if (!PatchProxy.proxy(new Object[]{message, Integer.valueOf(categoryType), "初评"}, this.owner, CommentPageClickListener.changeQuickRedirect, false, 11679, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                AppLogger.logError(this.owner.context, "OrderCommentFailed", message + "#" + (categoryType == 4 ? "图书订单" + "初评" : "服百订单" + "初评"));
            }
            int errorCode = this.request.getErrorCode();
            // An error code of -1 means the fixed network-error toast; any other code shows the
            // server's message.
            if (errorCode == -1) {
                ToastManager.getInstance(this.owner.context).showToast("网络异常，请稍后再试");
            } else {
                ToastManager.getInstance(this.owner.context).showToast(this.request.getErrorMsg());
            }
        }
    }
}
