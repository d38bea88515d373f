/*
 * Toggles whether one invoice type in the InvoiceAdapter is selected when its row is tapped. When
 * an entry becomes checked and has no category yet, it takes the first receipt type's category. If
 * that type lists contents, it also takes the first content's name. Afterwards the row at the
 * stored position is redrawn, and the adapter's typeCheckListener, if present, is asked to check
 * the types.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.dangdang.buy2.checkout.models.CheckoutReceiptType;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvoiceItemCheckListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final InvoiceAdapter adapter;
    final CheckoutInvoiceModel.InvoiceInfo invoiceInfo;
    /**
     * Position captured when the listener was made; it is the row redrawn after each toggle.
     */
    final int position;

    InvoiceItemCheckListener(InvoiceAdapter adapter, CheckoutInvoiceModel.InvoiceInfo invoiceInfo, int position) {
        this.adapter = adapter;
        this.invoiceInfo = invoiceInfo;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 9929, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Unchecking leaves category and content as they are. Checking again therefore skips
            // the defaults below, because category is no longer 0.
            this.invoiceInfo.isChecked = !this.invoiceInfo.isChecked;
            // Newly checked without a category: default to the first receipt type and its first content
            if (this.invoiceInfo.isChecked && this.invoiceInfo.category == 0 && !ListUtils.isEmpty(this.invoiceInfo.receiptTypeList)) {
                CheckoutReceiptType checkoutReceiptType = this.invoiceInfo.receiptTypeList.get(0);
                this.invoiceInfo.category = checkoutReceiptType.category;
                if (!ListUtils.isEmpty(checkoutReceiptType.contents)) {
                    // The name is written to both the receipt type and the invoice so they agree.
                    // Example: with contents [A, B], both get A.
                    checkoutReceiptType.content = checkoutReceiptType.contents.get(0).name;
                    this.invoiceInfo.content = checkoutReceiptType.content;
                }
            }
            this.adapter.notifyItemChanged(this.position);
            if (this.adapter.typeCheckListener != null) {
                this.adapter.typeCheckListener.checkType();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
