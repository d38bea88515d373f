/*
 * Error path without a cache check. Every failure logs the Volley message and replaces
 * owner.response with the JSON from handleVolleyError. It then records that response, hides
 * loading, shows a toast, runs the callback if there is one and calls checkBeforeReportError.
 */
package com.dangdang.request;

import com.android.volley.VolleyError;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final  class ErrorHandlerWithCallback extends ApiRequest.WeakErrorListener {
	final ApiRequest owner;
	final ApiRequest.RequestCallback2 callback;
	ErrorHandlerWithCallback(ApiRequest request, ApiRequest.RequestCallback2 baseCallback, ApiRequest.RequestCallback2 callback) {
		super(baseCallback);
		this.owner = request;
		this.callback = callback;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		// A Robust patch result skips the entire error handling.
		if (PatchProxy.proxy(new Object[]{volleyError}, this, changeQuickRedirect, false, 31992, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onErrorResponse(volleyError);
		DebugLog.error(volleyError.getMessage());
		// This overwrites any earlier response unconditionally, unlike the listeners that test
		// isCache.
		owner.response = owner.handleVolleyError(volleyError);
		owner.pushReponse(owner.response, volleyError);
		owner.showLoading(false);
		owner.showToast(owner.response);
		if(callback != null){
			callback.callBack();
		}
		owner.checkBeforeReportError();
	}
}
