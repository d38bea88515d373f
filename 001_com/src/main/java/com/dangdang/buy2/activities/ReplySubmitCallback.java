/*
 * Result callback for submitting a reply to a book comment. onSuccess checks the stored request's
 * response. If it passes, it shows a toast, sets RESULT_OK and closes the screen; otherwise it
 * shows a failure toast and leaves the screen open. onFailure does nothing.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ReplyCommentRequest;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplySubmitCallback implements BasicOperate.Callback2<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentReplyActivity activity;
    final ReplyCommentRequest response;

    ReplySubmitCallback(BookCommentReplyActivity bookCommentReplyActivity, ReplyCommentRequest replyCommentRequest) {
        this.activity = bookCommentReplyActivity;
        this.response = replyCommentRequest;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(String obj) {
        // A closing activity gets no toast and no result.
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 3566, new Class[]{String.class}, Void.TYPE).isSupported && !this.activity.isFinishing()) {
            // The String argument is not read; success is judged by checkResponse on the stored
            // request.
            if (this.response.checkResponse()) {
                ToastManager.getInstance(this.activity.mContext).show("回复成功");
                // It tells the caller the reply was posted before this screen
                // closes.
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            }
            ToastManager.getInstance(this.activity.mContext).show("回复失败");
        }
    }
}
