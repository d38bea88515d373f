/*
 * Handles the server reply to an invoice-history delete started by InvoiceHistoryDeleteListener.
 * It reads that listener's adapter and history entry: on success it removes the entry, and on
 * failure it re-enables deleting.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import com.dangdang.buy2.checkout.request.RemoveInvoiceRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceHistoryDeleteCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
	final InvoiceHistoryDeleteListener parent;
	final RemoveInvoiceRequest request;

	InvoiceHistoryDeleteCallback(InvoiceHistoryDeleteListener parent, RemoveInvoiceRequest request) {
		this.parent = parent;
		this.request = request;
	}

	@Override
	public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8511, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (request.checkResponse()) {
			// The index is taken before removal because indexOf can no longer find the entry once
			// it is gone, and notifyItemRemoved needs its old position.
			int index = parent.adapter.getData().indexOf(parent.history);
			parent.adapter.getData().remove(parent.history);
			parent.adapter.notifyItemRemoved(index);
		} else {
			// On failure the entry becomes deletable again and isAffirm is cleared, and then its
			// row is redrawn in place.
			parent.history.canDelete = true;
			parent.history.isAffirm = false;
			parent.adapter.notifyItemChanged(parent.adapter.getData().indexOf(parent.history));
		}
	}
}
