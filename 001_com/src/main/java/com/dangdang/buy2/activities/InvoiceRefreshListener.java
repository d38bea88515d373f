/*
 * Listens for the invoice fragment's update signal and reloads the order detail for the activity's
 * current orderId.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.UpdateInvoiceFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceRefreshListener implements UpdateInvoiceFragment.InvoiceUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    InvoiceRefreshListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInvoiceUpdated() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4424, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // orderId is read when the update arrives, not when this listener was made, so it follows
        // any later change on the activity.
        this.activity.refreshOrderDetail(this.activity.orderId);
    }
}
