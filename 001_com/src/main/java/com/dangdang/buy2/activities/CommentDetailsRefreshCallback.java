/*
 * Runs when a certification step lets the user proceed on the comment details screen, and hands
 * the comment held by the stored spec to the activity through access$11200.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.comment.CommentLayoutSpec;
import com.dangdang.buy2.identify.CertificationCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentDetailsRefreshCallback implements CertificationCallback {
    final CommentDetailsListActivity activity;
    final CommentLayoutSpec comment;

    CommentDetailsRefreshCallback(CommentDetailsListActivity activity, CommentLayoutSpec comment) {
        this.activity = activity;
        this.comment = comment;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onProceed() {
        // When PatchProxy reports the call as supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The spec is captured at construction, but getComment is called only now, so the value
        // passed is whatever the spec holds when the user proceeds.
        CommentDetailsListActivity.access$11200(activity, comment.getComment());
    }
}
