/*
 * Callback run after an OrderCancelValidRequest completes. When the request's checkResponse
 * passes, it opens the activity's bottom dialog with the message given at construction plus the
 * request's desc, type and canAddCart fields.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.OrderCancelValidRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResultCallback3 implements RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final OrderDetailNewlyActivity activity;
	/**
	 * Holds the request object itself; its result fields are read in callBack.
	 */
	final OrderCancelValidRequest response;
	final String message;

	ResultCallback3(OrderDetailNewlyActivity orderdetailnewlyactivity, OrderCancelValidRequest ordercancelvalidrequest, String s) {
		activity = orderdetailnewlyactivity;
		response = ordercancelvalidrequest;
		message = s;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4567, new Class[0], Void.TYPE).isSupported)
			return;
		// A failed check shows nothing.
		if (response.checkResponse()) {
			OrderDetailNewlyActivity.showBottomDialog(activity, message, response.desc, response.type, response.canAddCart);
		}
	}
}
