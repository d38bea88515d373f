/*
 * Click handler for the checkout submit button that asks the presenter to submit the order, with
 * no local checks.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.annotation.SuppressLint;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragment fragment;

    SubmitClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched replacement may handle the click. The exit call keeps instrumentation enter
        // and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8999, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Presenter must be non-null here. Repeated clicks each call submitOrder, since this
        // listener keeps no state.
        fragment.presenter.submitOrder();
        NBSActionInstrumentation.onClickEventExit();
    }
}
