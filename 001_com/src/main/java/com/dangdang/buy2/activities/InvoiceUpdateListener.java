package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.UpdateInvoiceFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * When the invoice fragment reports an update, reloads the order detail with the current order id. Gift
 * card activation makes the same call on success.
 */
public final class InvoiceUpdateListener implements UpdateInvoiceFragment.InvoiceUpdateListener {

    public static ChangeQuickRedirect redirect;

    final OrderDetailNewlyActivity activity;

    InvoiceUpdateListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInvoiceUpdated() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OrderDetailNewlyActivity.reloadOrderDetail(this.activity, this.activity.orderId);
    }

}
