/*
 * Reacts to a share-way choice on the comment details screen by passing the captured comment to
 * the presenter's floorLabel. The chosen way string is not read.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.comment.a.CommentItem2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentShareCallback implements SharePopupWindow.ShareWayListener {
    CommentShareCallback(CommentDetailsListActivity activity, CommentItem2 comment) {
        this.activity = activity;
        this.comment = comment;
    }

    final CommentDetailsListActivity activity;
    final CommentItem2 comment;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onShareWayChosen(String way) {
        if (PatchProxy.proxy(new Object[]{way}, this, patchRedirect, false, 2776, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both the comment given at construction and the activity's current presenter must be
        // non-null, or the choice has no effect.
        if (comment != null && activity.presenter != null) {
            activity.presenter.floorLabel(comment);
        }
    }
}
