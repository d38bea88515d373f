/*
 * Click handler that closes the checkout screen by finishing the host activity. It acts only while
 * the fragment's isShowRefreshUI flag is set and otherwise ignores the click.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ExitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragment fragment;

    ExitClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched replacement may handle the click. The exit call keeps instrumentation enter
        // and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9004, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // getActivity() is not null-checked, so the fragment must be attached whenever the flag is
        // true.
        if (fragment.isShowRefreshUI) {
            fragment.getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
