package com.dangdang.buy2.activities;

import com.dangdang.buy2.identify.NextActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Continues the comment flow by passing control to sendComment once the identity check lets
 * the user proceed.
 */
public final class CommentIdentifyCallback implements NextActionListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentActivity activity;

    CommentIdentifyCallback(NewCommentActivity newcommentactivity) {
        activity = newcommentactivity;
    }

    @Override
    public final void doNextAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3993, new Class[0], Void.TYPE).isSupported)
            return;
        else {
            activity.sendComment();
            return;
        }
    }
}
