/*
 * Opens the invoice category dialog for the given invoice info when a row's detail area is tapped,
 * but only if the content model allows detail. When isCanShowDetail is false, the tap is only
 * recorded by the instrumentation and analytics calls.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutInvoiceContent;
import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvoiceDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final InvoiceAdapter adapter;

    final CheckoutInvoiceContent content;

    final CheckoutInvoiceModel.InvoiceInfo info;

    /**
     * Captures the content and the invoice info at bind time. The flag is read on each click, so
     * later changes to the same content object still take effect.
     */
    InvoiceDetailClickListener(InvoiceAdapter adapter, CheckoutInvoiceContent content, CheckoutInvoiceModel.InvoiceInfo info) {
        super();
        this.adapter = adapter;
        this.content = content;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9927, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 弹出明细选择框
        if (content.isCanShowDetail) {
            // The adapter receives the info object itself, so a choice made in the dialog can be
            // written onto this row's invoice info.
            adapter.showInvoiceCategoryDialog(info);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
