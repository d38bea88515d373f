/*
 * Shows a hint dialog for an invoice type when its row is tapped, taking the message, button text
 * and title from the receipt type. When the adapter has no dialogHelper, the tap is only tracked.
 * No flag limits how often this hint appears, and the selection is left unchanged.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutReceiptType;
import com.dangdang.buy2.checkout.widget.CheckoutDialogs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvoiceTypeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final InvoiceAdapter adapter;

    final CheckoutReceiptType receiptType;

    InvoiceTypeClickListener(InvoiceAdapter adapter, CheckoutReceiptType receiptType) {
        super();
        this.adapter = adapter;
        this.receiptType = receiptType;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9925, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (adapter.dialogHelper != null) {
            // receiptType.hintButton is read without a null check, so any row wired to this
            // listener needs a hint button set.
            adapter.dialogHelper.showHintDialog(receiptType.hintMessage, receiptType.hintButton.text, receiptType.hintTitle, new CheckoutDialogs.HintDialogCallback());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
