/*
 * Applies one invoice content option, given as text, to both the receipt type and the invoice info
 * that a row shows. Choosing the option already in use changes nothing. A new option updates both
 * models, redraws only the row at position and, when typeCheckListener is set, asks it to re-check
 * the selection.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.dangdang.buy2.checkout.models.CheckoutReceiptType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvoiceContentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final InvoiceAdapter adapter;

    final String text;

    final CheckoutReceiptType receiptType;

    final CheckoutInvoiceModel.InvoiceInfo info;

    final int position;

    InvoiceContentClickListener(InvoiceAdapter adapter, String text, CheckoutReceiptType receiptType, CheckoutInvoiceModel.InvoiceInfo info, int position) {
        super();
        this.adapter = adapter;
        this.text = text;
        this.receiptType = receiptType;
        this.info = info;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9928, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // TextUtils.equals treats two nulls as equal, so a null text on a type whose content is
        // also null is a no-op. For example, tapping the option already stored in
        // receiptType.content skips the whole update.
        if (!TextUtils.equals(text, receiptType.content)) {
            receiptType.content = text;
            // Both models get the same text, so the receipt type and the invoice info agree after
            // the tap.
            info.content = text;

            // Only this row is redrawn, since the change is limited to the receipt type it shows.
            adapter.notifyItemChanged(position);
            if (adapter.typeCheckListener != null) {
                adapter.typeCheckListener.checkType();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
