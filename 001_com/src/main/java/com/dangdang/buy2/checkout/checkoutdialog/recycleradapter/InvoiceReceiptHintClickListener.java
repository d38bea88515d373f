/*
 * On click, asks the adapter's checkout callback to show a styled dialog built from this receipt
 * type's hint message, hint button text and hint title, using the default button style. Nothing
 * happens when no checkout callback is set.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutReceiptType;
import com.dangdang.buy2.checkout.widget.CheckoutDialogs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class InvoiceReceiptHintClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
	final InvoiceAdapter adapter;
	final CheckoutReceiptType receiptType;

	InvoiceReceiptHintClickListener(InvoiceAdapter adapter, CheckoutReceiptType receiptType) {
		this.adapter = adapter;
		this.receiptType = receiptType;
	}

	@Override
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch skips the dialog; the exit call keeps the enter/exit instrumentation
        // balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 8498, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (adapter.checkoutCallback != null) {
			// The arguments are passed as message, button text, title. hintButton is read without
			// a check, so it must be non-null whenever a callback is present.
			adapter.checkoutCallback.showStyledDialog(receiptType.hintMessage, receiptType.hintButton.text, receiptType.hintTitle, new CheckoutDialogs.DefaultButtonStyle());
		}
        NBSActionInstrumentation.onClickEventExit();
    }
}
