/*
 * Handles the reply to posting a comment from NewCommentActivity. On error code 0 it clears the
 * editor and the reply target, empties and redraws the list, reloads the comments and hides the
 * keyboard. Any other code toasts the server's message and leaves the draft in place.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PostResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentPostCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final NewCommentActivity activity;
    final PostResponse response;

    CommentPostCallback(NewCommentActivity activity, PostResponse response1) {
        this.activity = activity;
        this.response = response1;
    }

    @Override
    public final void callBack() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5126, new Class[0], Void.TYPE).isSupported) {
            if(!this.activity.isPageAlive()) {
                return;
            }

            if(this.response.getErrorCode() == 0) {
                this.activity.commentEdit.setText("");
                this.activity.commentEdit.setHint("写评论...");
                // The reply target is reset together with the hint, so no reply IDs or name carry
                // over to the next post.
                this.activity.replyCommentId = "0";
                this.activity.replyUserId = "0";
                this.activity.replyUserName = "";
                // The list is cleared and the adapter notified before loadComments(true). The old
                // rows vanish at once, and the reload's callback appends onto an empty list
                // instead of duplicating entries.
                this.activity.commentList.clear();
                this.activity.commentAdapter.notifyDataSetChanged();
                this.activity.loadComments(true);
                StringUtils.hideSoftInput(this.activity);
            } else {
                ToastManager.getInstance(this.activity).showToast(this.response.getErrorMsg());
            }

        }
    }
}
