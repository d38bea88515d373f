/*
 * Confirms a saved invoice company history entry when its control is tapped. It marks the entry as
 * affirmed, rebinds every row, and then tells the adapter's boolean callback, if one is set,
 * passing TRUE and 0.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvoiceHistoryAffirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final InvoiceCompanyHistoryAdapter adapter;
    final CheckoutInvoiceModel.InvoiceHistory history;

    InvoiceHistoryAffirmListener(InvoiceCompanyHistoryAdapter adapter, CheckoutInvoiceModel.InvoiceHistory history) {
        this.adapter = adapter;
        this.history = history;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 9934, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.history.isAffirm = true;
            // A full data-set refresh rebinds all rows after the flag changes, not only the tapped
            // one.
            this.adapter.notifyDataSetChanged();
            // The callback is optional; without it the change is only shown in the list.
            if (this.adapter.booleanCallback != null) {
                this.adapter.booleanCallback.callback(Boolean.TRUE, 0);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
