/*
 * Toggles an invoice row's checked flag on click. When the row becomes checked and has no category
 * yet, it takes its category and content defaults from the first receipt type. It then rebinds
 * only that row and notifies the adapter's type-check listener, if one is set.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.dangdang.buy2.checkout.models.CheckoutReceiptType;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class InvoiceCheckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
	final InvoiceAdapter adapter;
	final CheckoutInvoiceModel.InvoiceInfo invoiceInfo;
	final int position;

	InvoiceCheckClickListener(InvoiceAdapter adapter, CheckoutInvoiceModel.InvoiceInfo invoiceInfo, int position) {
		this.adapter = adapter;
		this.invoiceInfo = invoiceInfo;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch replaces this body; each return path calls onClickEventExit so that
        // every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 8502, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        invoiceInfo.isChecked = !invoiceInfo.isChecked;
		// Defaults apply only when the row turns checked, its category is still 0 and the receipt
		// type list is non-empty. For example, an unchecked row with category 0 takes
		// receiptTypeList[0].category when clicked. Unchecking never clears the category or
		// content.
		if (invoiceInfo.isChecked && invoiceInfo.category == 0 && !ListUtils.isEmpty(invoiceInfo.receiptTypeList)) {
			CheckoutReceiptType receiptType = invoiceInfo.receiptTypeList.get(0);
			invoiceInfo.category = receiptType.category;

			// The first content name is written to both the receipt type and the invoice so the
			// two agree; with no contents, the invoice keeps its existing content.
			if (!ListUtils.isEmpty(receiptType.contents)) {
				receiptType.content = receiptType.contents.get(0).name;
				invoiceInfo.content = receiptType.content;
			}
		}
		// Only this row is rebound; checkType runs after the model is already updated.
		adapter.notifyItemChanged(position);
		if (adapter.typeCheckListener != null) {
			adapter.typeCheckListener.checkType();
		}
        NBSActionInstrumentation.onClickEventExit();
    }
}
