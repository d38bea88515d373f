/*
 * Click handler for the checkout page's back control. It records page-stay tracking, then asks the
 * presenter to close the page with code 2. With no presenter it finishes the host activity
 * instead.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragment fragment;

    BackClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch takes over, the exit call still runs before returning, so enter and exit stay
        // paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8998, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Tracking is recorded before the page is closed.
        fragment.trackPageStay();
        // With no presenter and a detached fragment (null activity), the click does nothing beyond
        // tracking.
        if (fragment.presenter != null) {
            fragment.presenter.closePage(2);
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
