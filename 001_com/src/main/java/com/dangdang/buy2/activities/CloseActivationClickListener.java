/*
 * Closes the activation-card screen when its view is clicked, with the click wrapped in network
 * instrumentation enter and exit calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CloseActivationClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivationCardActivity activity;

    CloseActivationClickListener(ActivationCardActivity activationCardActivity) {
        this.activity = activationCardActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A Robust patch that supports this method replaces the body; exit is still called on that
        // path so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1761, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // finish is the only action; no result is set for the caller.
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
