/*
 * On click, sends an asynchronous request to remove one saved invoice history entry by its id,
 * with a loading indicator and toast enabled. The reply goes to InvoiceHistoryDeleteCallback,
 * which uses this listener's adapter and history fields to update the list. The click handler
 * returns before the reply arrives.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.dangdang.buy2.checkout.request.RemoveInvoiceRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class InvoiceHistoryDeleteListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
	final InvoiceCompanyHistoryAdapter adapter;
	final CheckoutInvoiceModel.InvoiceHistory history;

	InvoiceHistoryDeleteListener(InvoiceCompanyHistoryAdapter adapter, CheckoutInvoiceModel.InvoiceHistory history) {
		this.adapter = adapter;
		this.history = history;
	}

	@Override
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch takes over the click; the exit call keeps the instrumentation pair
        // balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 8510, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // checkoutCallback is dereferenced without a null check here, so it must be set before any
        // delete click.
        RemoveInvoiceRequest request = new RemoveInvoiceRequest(adapter.getContext(), adapter.checkoutCallback.getParams());
		request.setInvoiceId(history.id);
		request.setShowLoading(true);
		request.setShowToast(true);
		// The request itself is handed to the callback so that callBack can ask it whether the
		// response succeeded.
		request.asyncJsonRequest(new InvoiceHistoryDeleteCallback(this, request));
        NBSActionInstrumentation.onClickEventExit();
    }
}
