/*
 * Runs after CertificationChecker calls doNextAction for a ToCommentVerifyClickListener, opening
 * the product page for the model's productId through UrlDispatcher.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.identify.NextActionListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToCommentVerifyCallback implements NextActionListener {
    final ToCommentVerifyClickListener parent;

    ToCommentVerifyCallback(ToCommentVerifyClickListener parent) {
        this.parent = parent;
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void doNextAction() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(this.parent.outer.fragment.getContext(), "product://pid=" + this.parent.model.productId).withSource("tab=" + (this.parent.outer.fragment.commentType == 1 ? "待评价" : "待晒图")).start();
    }
}
