/*
 * Back-click handler for CheckoutFragmentB. It records page-stay tracking, then passes action code
 * 2 to the presenter's handleAction. When no presenter is attached, it finishes the host activity.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListenerB implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentB fragment;

    BackClickListenerB(CheckoutFragmentB fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch takes over, the exit call still runs before returning, so the
        // instrumentation's enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9056, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Tracking is recorded before the close action is sent.
        fragment.trackPageStay();
        // With no presenter and a detached fragment (null activity), only tracking happens.
        if (fragment.presenter != null) {
            fragment.presenter.handleAction(2);
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
