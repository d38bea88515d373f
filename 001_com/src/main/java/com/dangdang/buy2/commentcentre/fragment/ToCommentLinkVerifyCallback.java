/*
 * Performs the navigation for ToCommentLinkClickListener once CertificationChecker calls
 * doNextAction, routing the model's buttonAction through UrlDispatcher from the fragment's
 * context.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.identify.NextActionListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToCommentLinkVerifyCallback implements NextActionListener {
    final ToCommentLinkClickListener parent;

    ToCommentLinkVerifyCallback(ToCommentLinkClickListener parent) {
        this.parent = parent;
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void doNextAction() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tab source is the first label only when commentType is 1; any other value, for
        // example 2, gives the second label.
        UrlDispatcher.getInstance().route(this.parent.outer.fragment.getContext(), this.parent.model.buttonAction).withSource("tab=" + (this.parent.outer.fragment.commentType == 1 ? "待评价" : "待晒图")).start();
    }
}
