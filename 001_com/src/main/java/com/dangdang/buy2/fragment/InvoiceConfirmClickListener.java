/*
 * Click handler for UpdateInvoiceFragment that closes the invoice panel and then hides the soft
 * keyboard for the fragment's activity.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class InvoiceConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UpdateInvoiceFragment invoiceFragment;

    InvoiceConfirmClickListener(UpdateInvoiceFragment invoiceFragment) {
        this.invoiceFragment = invoiceFragment;
    }

    @Override
    public final void onClick(View v) {
        // Enter and exit calls are paired, and every return path calls onClickEventExit, including
        // the early return taken when a patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11208, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        invoiceFragment.dismissInvoice();
        // The soft keyboard is hidden only after the panel has been dismissed.
        CommonUtils.hideSoftInput(invoiceFragment.getActivity());

        NBSActionInstrumentation.onClickEventExit();
    }
}
