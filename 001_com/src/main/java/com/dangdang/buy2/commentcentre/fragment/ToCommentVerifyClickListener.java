/*
 * On click, runs CertificationChecker on the fragment's activity with a ToCommentVerifyCallback,
 * which then opens the model's product page. Unlike ToCommentLinkClickListener, nothing on the
 * model is checked first, so every click not taken by a patch starts the check.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.commentcentre.model.ToCommentInfo;
import com.dangdang.buy2.identify.CertificationChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ToCommentVerifyClickListener implements View.OnClickListener {
    final ToCommentListFragment$1 outer;
    final ToCommentInfo model;

    ToCommentVerifyClickListener(ToCommentListFragment$1 outer, ToCommentInfo model) {
        this.outer = outer;
        this.model = model;
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch takes the call, the exit is still recorded before returning, so
        // instrumentation stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 9762, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The host activity must be a NormalActivity for this cast to succeed; the product
        // navigation itself is left to the callback.
        CertificationChecker.check((NormalActivity) this.outer.fragment.getActivity(), new ToCommentVerifyCallback(this));

        NBSActionInstrumentation.onClickEventExit();
    }
}
