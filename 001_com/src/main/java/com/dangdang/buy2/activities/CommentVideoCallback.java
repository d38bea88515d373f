/*
 * Dismiss listener for the comment video fragment. It marks the returned comment as expanded and
 * visible and asks the activity's adapter to refresh that item.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.comment.fragment.CommentVideoFragment;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentVideoCallback implements CommentVideoFragment.VideoDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentDetailsListActivity activity;

    CommentVideoCallback(CommentDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(CommentItemModel comment) {
        if (!PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 3907, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            // A null comment or a missing adapter turns the dismiss into a no-op, so the flags
            // change only when a refresh follows.
            if (comment != null && activity.adapter != null) {
                comment.expanded = true;
                comment.visible = true;
                activity.adapter.refreshItem(comment);
            }
        }
    }
}
