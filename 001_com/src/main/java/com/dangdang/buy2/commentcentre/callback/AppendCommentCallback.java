/*
 * Handles the server reply to a follow-up comment upload started by
 * CommentPageClickListener.uploadAppendEntity. A passing response hands the request's
 * buttonDescribe and buttonAction to the owner listener's onCommitFailed. Any other response is
 * logged under "OrderCommentFailed" and shown to the user as a toast.
 */
package com.dangdang.buy2.commentcentre.callback;

import com.dangdang.buy2.commentcentre.request.AddWritingCommentRequest;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppendCommentCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the listener, the context and the validity check, and is held until the request
     * finishes.
     */
    final CommentPageClickListener owner;
    final AddWritingCommentRequest request;
    final CommentEntity entity;

    AppendCommentCallback(CommentPageClickListener owner, AddWritingCommentRequest request, CommentEntity entity) {
        this.owner = owner;
        this.request = request;
        this.entity = entity;
    }

    @Override
    public final void callBack() {
        // Nothing runs once the owner is invalid, for example after release cleared its context,
        // so a late reply never touches a finished page.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11688, new Class[0], Void.TYPE).isSupported && !this.owner.isInvalid()) {
            if (this.request.checkResponse()) {
                this.owner.listener.onCommitFailed(this.request.buttonDescribe, this.request.buttonAction);
                return;
            }
            String message = this.request.getErrorMsg();
            int categoryType = this.entity.getCategoryType();
            // The owner's patch hook is checked first; if it takes the call, only the log line is
            // skipped and the toast below still shows.
            if (!PatchProxy.proxy(new Object[]{message, Integer.valueOf(categoryType), "追评"}, this.owner, CommentPageClickListener.changeQuickRedirect, false, 11679, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                // Example: message "timeout" with categoryType 4 logs "timeout#图书订单追评"; any other
                // category uses the 服百订单 label instead.
                AppLogger.logError(this.owner.context, "OrderCommentFailed", message + "#" + (categoryType == 4 ? "图书订单" + "追评" : "服百订单" + "追评"));
            }
            int errorCode = this.request.getErrorCode();
            // An error code of -1 gets a fixed network-error toast; any other code shows the
            // server's own message.
            if (errorCode == -1) {
                ToastManager.getInstance(this.owner.context).showToast("网络异常，请稍后再试");
            } else {
                ToastManager.getInstance(this.owner.context).showToast(this.request.getErrorMsg());
            }
        }
    }
}
