package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.UpdateInvoiceFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * When the invoice fragment reports an update, calls access$27900 with the current order id. Gift
 * card activation makes the same call on success.
 */
public final class InvoiceUpdateListener implements UpdateInvoiceFragment.OnInvoiceUpdateListener {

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
        OrderDetailNewlyActivity.access$27900(this.activity, this.activity.orderId);
    }

}
