/*
 * Click handler that closes the invoice panel of UpdateInvoiceFragment. Unlike the confirm
 * listener, it leaves the soft keyboard as it is.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class InvoiceDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UpdateInvoiceFragment invoiceFragment;

    InvoiceDismissClickListener(UpdateInvoiceFragment invoiceFragment) {
        this.invoiceFragment = invoiceFragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch takes over the click, the exit call still runs before returning, so the
        // instrumentation's enter/exit pair stays balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11209, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        invoiceFragment.dismissInvoice();

        NBSActionInstrumentation.onClickEventExit();
    }
}
