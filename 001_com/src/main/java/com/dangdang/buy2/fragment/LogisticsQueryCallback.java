/*
 * Reacts to a logistics query response by showing the errorMsg field of its JSON as a toast.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ExpressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 加载失败handler
 */
public final class LogisticsQueryCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeRedirect;
	final LogisticsQueryFragment fragment;
	final ExpressRequest response;

	LogisticsQueryCallback(LogisticsQueryFragment fragment, ExpressRequest response) {
		this.fragment = fragment;
		this.response = response;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12916, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		JSONObject exceptionResponse = response.getResponse();
		// Without a JSON response nothing is shown. A missing errorMsg key passes the empty
		// default string to the toast.
		if (exceptionResponse != null) {
			ToastManager.showToast(exceptionResponse.optString("errorMsg", ""));
		}
	}
}
