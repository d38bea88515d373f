/*
 * Resumes NewCommentActivity's flow once an identity step signals its next action, by calling the
 * activity's continueAfterIdentify unless a hot patch handles the call.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.identify.NextActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentLoginCallback implements NextActionListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewCommentActivity activity;

    CommentLoginCallback(NewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doNextAction() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5124, new Class[0], Void.TYPE).isSupported) {
            this.activity.continueAfterIdentify();
        }
    }
}
