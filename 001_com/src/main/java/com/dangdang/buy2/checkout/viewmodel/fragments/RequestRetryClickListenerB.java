/*
 * Retry click handler for CheckoutFragmentB. It fetches the request parameters stored in the
 * fragment's arguments under a fixed key and passes them to the presenter's reloadCheckout.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class RequestRetryClickListenerB implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentB fragment;

    RequestRetryClickListenerB(CheckoutFragmentB fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched replacement may take over. The exit call keeps instrumentation pairing intact.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9055, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The value is cast to HashMap<String, String>, but erasure means only the HashMap type is
        // checked. Presenter and arguments must be set, and a missing entry passes through as
        // null.
        fragment.presenter.reloadCheckout((HashMap<String, String>) fragment.getArguments().getSerializable("request_params_REQUEST_PARAMS_KEY"));
        NBSActionInstrumentation.onClickEventExit();
    }
}
