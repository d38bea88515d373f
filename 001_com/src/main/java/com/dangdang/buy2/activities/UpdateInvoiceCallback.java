/*
 * Listener for UpdateInvoiceFragment that reloads the order detail for the activity's current
 * orderId once the invoice has been updated, unless PatchProxy reports the call as supported.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.UpdateInvoiceFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UpdateInvoiceCallback implements UpdateInvoiceFragment.InvoiceUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    UpdateInvoiceCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInvoiceUpdated() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5555, new Class[0], void.class).isSupported) {
            return;
        }
        // orderId is read when the callback fires, not when the listener is created.
        activity.refreshOrderDetail(activity.orderId);
    }
}
