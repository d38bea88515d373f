/*
 * Forwards a tap on the close control of the book extraction-code fragment to the fragment's
 * listener as onCloseDialogClick. Unlike the other book-code buttons, it logs no event.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class UseBookCodeCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UseBookCodeFragment useBookCodeFragment;

    UseBookCodeCloseClickListener(UseBookCodeFragment useBookCodeFragment) {
        this.useBookCodeFragment = useBookCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8454, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no listener set, the tap does nothing beyond the tracing calls.
        if (this.useBookCodeFragment.listener != null) {
            this.useBookCodeFragment.listener.onCloseDialogClick();
        }
        // This closes the tracing call opened by onClickEventEnter at the top.
        NBSActionInstrumentation.onClickEventExit();
    }
}
