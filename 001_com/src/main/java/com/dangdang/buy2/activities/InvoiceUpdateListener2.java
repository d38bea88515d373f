/*
 * Invoice-update listener that, when the invoice fragment reports a change, calls
 * OrderDetailNewlyActivity.access$26600 with the activity and its current orderId.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.UpdateInvoiceFragment.InvoiceUpdateListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceUpdateListener2 implements InvoiceUpdateListener {
	public static ChangeQuickRedirect patchRedirect;
	final OrderDetailNewlyActivity activity;

	InvoiceUpdateListener2(OrderDetailNewlyActivity orderdetailnewlyactivity) {
		activity = orderdetailnewlyactivity;
	}

	@Override
	public final void onInvoiceUpdated() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4563, new Class[0], Void.TYPE).isSupported)
			return;
		// orderId is read at callback time, not captured when the listener is built.
		OrderDetailNewlyActivity.access$26600(activity, activity.orderId);
	}
}
