/*
 * Retry click handler that re-sends the checkout request. It reads the original request parameters
 * saved in the fragment's arguments under a fixed key and hands them to the presenter's
 * reloadCheckout.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class RequestRetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragment fragment;

    RequestRetryClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched replacement may take over. The exit call keeps instrumentation pairing intact.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8997, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Presenter and arguments must both be set before a click. The cast checks only the
        // HashMap type because generics are erased, and a missing entry passes through as null.
        fragment.presenter.reloadCheckout((HashMap<String, Object>) fragment.getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"));
        NBSActionInstrumentation.onClickEventExit();
    }
}
