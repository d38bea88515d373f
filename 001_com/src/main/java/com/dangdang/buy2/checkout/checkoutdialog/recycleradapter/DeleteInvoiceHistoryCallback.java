/*
 * Handles the response of an invoice-history delete request that DeleteInvoiceHistoryClickListener
 * sent. On success it removes the entry from the company-history adapter's list and animates that
 * row away. On failure it makes the entry deletable again. It reaches the adapter and the entry
 * through the listener that created it.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import com.dangdang.buy2.checkout.payment.DeleteInvoiceHistoryRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeleteInvoiceHistoryCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final DeleteInvoiceHistoryClickListener parent;
    final DeleteInvoiceHistoryRequest request;

    DeleteInvoiceHistoryCallback(DeleteInvoiceHistoryClickListener deleteInvoiceHistoryClickListener, DeleteInvoiceHistoryRequest deleteInvoiceHistoryRequest) {
        this.parent = deleteInvoiceHistoryClickListener;
        this.request = deleteInvoiceHistoryRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9938, new Class[0], Void.TYPE).isSupported) {
            if (this.request.checkResponse()) {
                // The index is read before removal because notifyItemRemoved needs the row's old
                // position.
                int indexOf = this.parent.adapter.getData().indexOf(this.parent.history);
                this.parent.adapter.getData().remove(this.parent.history);
                this.parent.adapter.notifyItemRemoved(indexOf);
                return;
            }
            // A failed delete resets both flags, so the row is shown as deletable and no longer
            // affirmed.
            this.parent.history.canDelete = true;
            this.parent.history.isAffirm = false;
        }
    }
}
