/*
 * Share-click listener that asks the activity's comment presenter to share the comment captured at
 * construction, whatever share target name it receives.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentDetailsShareClickListener implements SharePopupWindow.OnShareClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentDetailsListActivity activity;
    final CommentItemModel comment;

    CommentDetailsShareClickListener(CommentDetailsListActivity activity, CommentItemModel comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void onShareClick(String name) {
        if (!PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 3902, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Both the captured comment and the activity's presenter may be null, and if either
            // is, the click is ignored without any message.
            if (comment != null && activity.commentPresenter != null) {
                activity.commentPresenter.share(comment);
            }
        }
    }
}
