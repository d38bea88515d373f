/*
 * Routes the next-step signal from a NextActionListener into the presenter's commitComment.
 * checkLogin passes an instance to CertificationChecker, so submission goes through that check.
 */
package com.dangdang.buy2.comment.commit;

import com.dangdang.buy2.identify.NextActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentCommitCallback implements NextActionListener {
    public static ChangeQuickRedirect patchRedirect;

    final CommentCommitPresenter presenter;

    CommentCommitCallback(CommentCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void doNextAction() {
        // When PatchProxy reports the call as supported, its result stands in and the commit is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter.commitComment();
    }
}
