/*
 * Handles a failed request for ApiRequest. It turns the VolleyError into a JSON response, hides
 * loading and toasts it, and runs the callback only when caching is off or nothing is stored yet.
 * It records the error with pushReponse at the end.
 */
package com.dangdang.request;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final  class CachedErrorReportListener extends ApiRequest.WeakErrorListener {
	final ApiRequest owner;
	final ApiRequest.RequestCallback2 callback;
	CachedErrorReportListener(ApiRequest request, ApiRequest.RequestCallback2 baseCallback, ApiRequest.RequestCallback2 callback) {
		super(baseCallback);
		this.owner = request;
		this.callback = callback;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		if (PatchProxy.proxy(new Object[]{volleyError}, this, changeQuickRedirect, false, 31999, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
			return;
		}
		// The superclass handling runs before the error is converted.
		super.onErrorResponse(volleyError);
		JSONObject resp = owner.handleVolleyError(volleyError);
		owner.showLoading(false);
		owner.showToast(resp);
		// Example: with isCache true and a response already stored, the error is only toasted and
		// recorded, and the callback does not run.
		if(!owner.isCache || owner.response == null){
			owner.response = resp;
			if(callback != null){
				callback.callBack();
			}
			owner.checkBeforeReportError();
		}
		// pushReponse gets the freshly built error JSON, not owner.response.
		owner.pushReponse(resp, volleyError);
	}
}
