/*
 * Click handler that closes the checkout screen. On a click it finishes the activity hosting the
 * fragment, but only while CheckoutFragmentB.isActivityActive reports that activity as usable.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FinishClickListener implements View.OnClickListener {
    final CheckoutFragmentB fragment;

    FinishClickListener(CheckoutFragmentB fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the hot-patch proxy reports the call as supported, a patch has handled the click
        // and the finish step is skipped. The instrumentation exit below still runs.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9063, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (CheckoutFragmentB.isActivityActive(fragment)) fragment.getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
