/*
 * Processes the result of posting a reply. On error code 0 it clears the input, restores the
 * default hint and reply target fields on NewCommentActivity, empties and reloads the comment
 * list, and hides the keyboard. Any other code shows the server's error message as a toast.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.CommentReplyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentReplyCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentActivity activity;
    final CommentReplyRequest result;

    CommentReplyCallback(NewCommentActivity newcommentactivity, CommentReplyRequest commentreplyrequest) {
        activity = newcommentactivity;
        result = commentreplyrequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3995, new Class[0], Void.TYPE).isSupported)
            return;
        // Skips all view and list work once the activity is no longer alive.
        if (!activity.isActivityAlive())
            return;
        if (result.getErrorCode() == 0) {
            activity.answerEdit.setText("");
            activity.answerEdit.setHint("\u5199\u8BC4\u8BBA...");
            // sortKey and sortOrder return to "0" and commentCustId to empty. This undoes the
            // reply target that CommentReplyClickListener stores in sortKey and sortOrder.
            activity.sortKey = "0";
            activity.sortOrder = "0";
            activity.commentCustId = "";
            // The list is cleared and the adapter notified before loadComments(true). Without
            // this, the reload would append onto the old rows, because CommentListCallback adds to
            // the existing list.
            activity.comments.clear();
            activity.adapter.notifyDataSetChanged();
            activity.loadComments(true);
            CommonUtils.hideSoftInput(activity);
        } else {
            ToastManager.getInstance(activity).showText(result.getErrorMsg());
        }
    }
}
