/*
 * Reply-success callback that records a new reply on the captured comment. It prepends a
 * CommentPictureModel, raises the comment's counter and hands the comment back to the activity to
 * redraw.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.comment.fragment.CommentReplyFragment;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.buy2.comment.model.CommentPictureModel;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class CommentReplyAddCallback implements CommentReplyFragment.ReplySuccessListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentDetailsListActivity activity;
    final CommentItemModel comment;

    CommentReplyAddCallback(CommentDetailsListActivity activity, CommentItemModel comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void onReplied(String replyContent) {
        if (!PatchProxy.proxy(new Object[]{replyContent}, this, changeQuickRedirect, false, 3906, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (comment != null) {
                // itemPictures is created on demand, so the first reply on a comment that has no
                // list yet can still be added.
                if (comment.itemPictures == null) {
                    comment.itemPictures = new ArrayList();
                }

                CommentPictureModel replyModel = new CommentPictureModel();
                // The model's url field holds the current user's nickname and its caption holds
                // the reply text. It is inserted at index 0 so the newest reply is first, and
                // videoCount grows by one with each reply.
                replyModel.url = DataHelper.getUserNickname(activity.mContext);
                replyModel.caption = replyContent;
                comment.itemPictures.add(0, replyModel);
                comment.videoCount++;

                activity.updateComment(comment);
            }
        }
    }
}
