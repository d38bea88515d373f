/*
 * Adds a locally built reply to a comment once the reply fragment reports success, so the list can
 * show it without reloading. The new reply carries the current user's nickname and the submitted
 * text. It goes to the front of the comment's replies and increments replyCount before the
 * activity refreshes that item.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.comment.a.CommentItem2;
import com.dangdang.buy2.comment.a.CommentItem3;
import com.dangdang.buy2.comment.fragment.CommentReplyFragment;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class CommentReplyCallback2 implements CommentReplyFragment.ReplySuccessListener {
    CommentReplyCallback2(CommentDetailsListActivity activity, CommentItem2 comment) {
        this.activity = activity;
        this.comment = comment;
    }

    final CommentDetailsListActivity activity;
    final CommentItem2 comment;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onReplied(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 2780, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null comment leaves nothing to update, and the reply content is dropped.
        if (comment != null) {
            // The replies list is created on first use, so a comment that arrived with no list can
            // still take a reply.
            if (comment.replies == null) {
                comment.replies = new ArrayList();
            }
            CommentItem3 reply = new CommentItem3();
            reply.nickname = AppPreferences.getUserNickname(activity.mContext);
            reply.content = content;
            // Index 0 puts the newest reply first, and replyCount then moves from, for example, 3
            // to 4 regardless of the list's length.
            comment.replies.add(0, reply);
            comment.replyCount++;
            activity.onItemUpdated(comment);
        }
    }
}
