/*
 * Click listener for UpdateInvoiceFragment that consumes a click without acting on it, and only
 * reports the click's start and end to the instrumentation.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class InvoiceNoopClickListener implements View.OnClickListener {
    final UpdateInvoiceFragment invoiceFragment;

    InvoiceNoopClickListener(UpdateInvoiceFragment invoiceFragment) {
        this.invoiceFragment = invoiceFragment;
    }

    @Override
    public final void onClick(View v) {
        // Enter and exit must stay paired even though no work is done between them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Swallows the click without doing anything else
        NBSActionInstrumentation.onClickEventExit();
    }
}
