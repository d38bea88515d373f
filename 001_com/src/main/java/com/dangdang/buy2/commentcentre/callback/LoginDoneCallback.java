/*
 * Continues a comment submission after certification: when CertificationChecker calls
 * doNextAction, the owner's commitByCommentType runs and starts the upload that matches its
 * commentType.
 */
package com.dangdang.buy2.commentcentre.callback;

import com.dangdang.buy2.identify.NextActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginDoneCallback implements NextActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentPageClickListener owner;

    LoginDoneCallback(CommentPageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void doNextAction() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11685, new Class[0], Void.TYPE).isSupported) {
            this.owner.commitByCommentType();
        }
    }
}
