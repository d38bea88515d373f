/*
 * Completion callback for a confirm-receipt request that hands the result handling to the
 * adapter's uiHandler. It carries the request, the order id, the list position and a flag saying
 * whether to skip navigation afterwards.
 */
package com.dangdang.adapter;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmCallback implements RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final com.dangdang.request.ConfirmReceiptRequest response;
	final boolean skipNavigation;
	final String orderId;
	final int position;
	final OrderAdapter adapter;

	ConfirmCallback(OrderAdapter orderAdapter, com.dangdang.request.ConfirmReceiptRequest response, boolean skipNavigation, String orderId, int position) {
		this.adapter = orderAdapter;
		this.response = response;
		this.skipNavigation = skipNavigation;
		this.orderId = orderId;
		this.position = position;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 873, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Posting defers ConfirmSuccessRunnable to the handler's looper instead of running it on
		// the calling thread.
		adapter.uiHandler.post(new ConfirmSuccessRunnable(this));
	}
}
