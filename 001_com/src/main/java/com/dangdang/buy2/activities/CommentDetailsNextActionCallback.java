/*
 * Callback whose doNextAction opens the activity's reply dialog with the guide model taken from
 * the ReplyLimitInfo captured at construction.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.comment.ReplyLimitInfo;
import com.dangdang.buy2.identify.NextActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentDetailsNextActionCallback implements NextActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentDetailsListActivity activity;
    final ReplyLimitInfo comment;

    CommentDetailsNextActionCallback(CommentDetailsListActivity activity, ReplyLimitInfo comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void doNextAction() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3900, new Class[0], Void.TYPE).isSupported) {
            // The constructor must receive a non-null ReplyLimitInfo, since getGuideModel is
            // called on it here without a check.
            activity.showReplyDialog(comment.getGuideModel());
        }
    }
}
