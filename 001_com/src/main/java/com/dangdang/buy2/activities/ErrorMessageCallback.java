/*
 * Request callback that shows the server's error text as a quick toast, reading it from the
 * ErrorResponse given at construction.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ErrorResponse;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ErrorMessageCallback implements RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final OrderDetailNewlyActivity activity;
	final ErrorResponse response;

	ErrorMessageCallback(OrderDetailNewlyActivity orderdetailnewlyactivity, ErrorResponse errorresponse) {
		activity = orderdetailnewlyactivity;
		response = errorresponse;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4562, new Class[0], Void.TYPE).isSupported)
			return;
		// A null JSON body shows no toast at all; when the body has no errorMsg key, optString
		// returns the empty default and that is what the toast is given.
		JSONObject jsonobject = response.getResponse();
		if (jsonobject != null) {
			ToastManager.showQuick(jsonobject.optString("errorMsg", ""));
		}
	}
}
