package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.OrderItemsView.ProductClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Product tap inside the order items view.
 */
public final class ItemSelectListener implements ProductClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final OrderDetailNewlyActivity activity;

	ItemSelectListener(OrderDetailNewlyActivity orderdetailnewlyactivity) {
		activity = orderdetailnewlyactivity;
	}

	@Override
	public final void onClick(String s) {
		if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 4566, new Class[]{String.class}, Void.TYPE).isSupported)
			return;
		// The tapped string goes to confirmReceiptAndJump, the same call button type 3 makes with its uri.
		OrderDetailNewlyActivity.confirmReceiptAndJump(activity, s);
	}
}
