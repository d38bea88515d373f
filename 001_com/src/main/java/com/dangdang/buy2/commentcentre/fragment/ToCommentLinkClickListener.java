/*
 * Handles a click on a to-comment entry's action link. When the model's buttonAction is non-empty,
 * it runs CertificationChecker on the fragment's activity with a ToCommentLinkVerifyCallback. An
 * empty or null buttonAction makes the click do nothing beyond the instrumentation calls.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.commentcentre.model.ToCommentInfo;
import com.dangdang.buy2.identify.CertificationChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ToCommentLinkClickListener implements View.OnClickListener {
    final ToCommentListFragment$1 outer;
    /**
     * Row model whose buttonAction both gates the check and is the target routed afterwards.
     */
    final ToCommentInfo model;

    ToCommentLinkClickListener(ToCommentListFragment$1 outer, ToCommentInfo model) {
        this.outer = outer;
        this.model = model;
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched call still records the exit before returning, so instrumentation stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 9760, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (!TextUtils.isEmpty(this.model.buttonAction)) {
            // The activity is cast to NormalActivity, so any other host activity would throw here.
            // Navigation happens in ToCommentLinkVerifyCallback.doNextAction, not in this method.
            CertificationChecker.check((NormalActivity) this.outer.fragment.getActivity(), new ToCommentLinkVerifyCallback(this));
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
