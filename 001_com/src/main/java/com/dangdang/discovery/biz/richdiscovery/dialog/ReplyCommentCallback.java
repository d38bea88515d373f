/*
 * Handles the reply to answering a user's comment, updating the floor model locally. On error code
 * 0 it raises the reply count, puts a new reply built from the stored nickname and the input text
 * first, and tells both optional listeners. It then closes the dialog and shows a success toast.
 * On failure it only shows a retry-later toast.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.article2.CommentItem;
import com.dangdang.discovery.biz.richdiscovery.common.SharedState;
import com.dangdang.request.ApiRequest;

import java.util.ArrayList;

/**
 * 回复用户的评论
 */
public final class ReplyCommentCallback implements ApiRequest.RequestCallback2 {

    final RichDangduCommentDialogFragment fragment;
    final String articleId;

    ReplyCommentCallback(RichDangduCommentDialogFragment dialog, String articleId) {
        this.fragment = dialog;
        this.articleId = articleId;
    }

    @Override
    public final void callBack() {
        // Skips everything once the fragment is no longer usable.
        if (fragment.isUnavailable()) return;

        if (fragment.commentRequest.getErrorCode() == 0) {
            SharedState.label = "";
            // Example: "3" becomes "4". A count that is not numeric counts as no replies, so it
            // becomes "1" and a more-replies link for this article is set.
            if (CommonUtils.isNumeric(fragment.floorModel.replyCount)) {
                fragment.floorModel.replyCount = "" + (Integer.parseInt(fragment.floorModel.replyCount) + 1);
            } else {
                fragment.floorModel.replyCount = "1";
                fragment.floorModel.moreUrl = "replycommentdetail://articleId=" + articleId;
            }
            // Created here so the insert below works for a floor that had no reply list.
            if (fragment.floorModel.replies == null) {
                fragment.floorModel.replies = new ArrayList<>();
            }
            CommentItem commentItem = new CommentItem();
            commentItem.authorName = AppPreferences.getUserNickname(fragment.context);
            // The input text is read before the dialog is dismissed further down.
            commentItem.content = fragment.commentInput.getText().toString();
            // Index 0 puts the new reply at the top of the list.
            fragment.floorModel.replies.add(0, commentItem);

            // Both callbacks receive the same updated floor model, and either may be null.
            if (fragment.commentCallback != null) {
                fragment.commentCallback.onCommentAdded(fragment.floorModel);
            }
            if (fragment.listener != null) {
                fragment.listener.onCommentAdded(fragment.floorModel);
            }
            fragment.dismiss();
            ToastManager.getInstance(fragment.context).showText("评论成功");
        } else {
            ToastManager.getInstance(fragment.context).showText("评论失败，请稍后重试");
        }
    }
}
