/*
 * Handles the reply to an AddCommentRequest for NewCommentActivity, but only while the activity is
 * alive. Error code 0 clears the answer editor, resets both sort fields to "0", empties the
 * comments list, refreshes the adapter, reloads and hides the keyboard. Any other code only toasts
 * the request's error message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.AddCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentSubmitCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final NewCommentActivity activity;
    final AddCommentRequest response;

    CommentSubmitCallback(NewCommentActivity activity, AddCommentRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5125, new Class[0], Void.TYPE).isSupported) {
            if(!this.activity.isActivityAlive()) {
                return;
            }

            if(this.response.getErrorCode() == 0) {
                this.activity.answerEdit.setText("");
                this.activity.answerEdit.setHint("写评论...");
                this.activity.sortKey = "0";
                this.activity.sortOrder = "0";
                // Clearing before loadComments(true) means the reload fills an empty list. Calling
                // notifyDataSetChanged in between keeps the adapter from showing rows that are no
                // longer in the list.
                this.activity.comments.clear();
                this.activity.adapter.notifyDataSetChanged();
                this.activity.loadComments(true);
                StringUtils.hideSoftInput(this.activity);
            } else {
                ToastManager.getInstance(this.activity).showToast(this.response.getErrorMsg());
            }

        }
    }
}
