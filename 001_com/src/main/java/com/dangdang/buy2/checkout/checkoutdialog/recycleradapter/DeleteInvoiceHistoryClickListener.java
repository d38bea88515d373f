/*
 * Starts deletion of one saved invoice company history entry when its delete control is tapped. It
 * builds a delete request from the adapter's context and the checkout host's parameters, sets the
 * entry's id, and asks for a loading indicator and a toast. It then sends the request
 * asynchronously, and DeleteInvoiceHistoryCallback applies the result to the adapter's list. The
 * click-tracking enter, exit and track calls sit outside the PatchProxy check, so they run even
 * when the body is skipped.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.dangdang.buy2.checkout.payment.DeleteInvoiceHistoryRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DeleteInvoiceHistoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final InvoiceCompanyHistoryAdapter adapter;
    final CheckoutInvoiceModel.InvoiceHistory history;

    DeleteInvoiceHistoryClickListener(InvoiceCompanyHistoryAdapter adapter, CheckoutInvoiceModel.InvoiceHistory history) {
        this.adapter = adapter;
        this.history = history;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 9937, new Class[]{View.class}, Void.TYPE).isSupported) {
            DeleteInvoiceHistoryRequest deleteInvoiceHistoryRequest = new DeleteInvoiceHistoryRequest(this.adapter.getContext(), this.adapter.checkoutHost.getCheckoutParams());
            deleteInvoiceHistoryRequest.setHistoryId(this.history.id);
            deleteInvoiceHistoryRequest.setShowLoading(true);
            deleteInvoiceHistoryRequest.setShowToast(true);
            // The callback gets both this listener and the request, so it can check the response
            // and reach the same adapter and history entry.
            deleteInvoiceHistoryRequest.asyncJsonRequest(new DeleteInvoiceHistoryCallback(this, deleteInvoiceHistoryRequest));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
