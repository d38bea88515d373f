/*
 * Handles a failed request for ApiRequest. It builds an error JSON from the VolleyError and
 * records it with pushReponse first, then hides loading and shows a toast. After that, unless a
 * response is already held while caching is on, it stores the error, runs the callback and calls
 * checkBeforeReportError.
 */
package com.dangdang.request;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final  class CacheAwareErrorListener extends ApiRequest.WeakErrorListener {
	final ApiRequest owner;
	final ApiRequest.RequestCallback2 callback;
	CacheAwareErrorListener(ApiRequest request, ApiRequest.RequestCallback2 baseCallback, ApiRequest.RequestCallback2 callback) {
		super(baseCallback);
		this.owner = request;
		this.callback = callback;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		if (PatchProxy.proxy(new Object[]{volleyError}, this, changeQuickRedirect, false, 31996, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
			return;
		}
		// The base WeakErrorListener handling runs before any of this class's steps.
		super.onErrorResponse(volleyError);
		JSONObject resp = owner.handleVolleyError(volleyError);
		// Unlike CachedErrorListener, pushReponse runs here before the toast and callback.
		owner.pushReponse(resp, volleyError);
		owner.showLoading(false);
		owner.showToast(resp);
		// With isCache true and response already set, the error neither overwrites it nor runs the
		// callback; with isCache false, every error replaces response.
		if(!owner.isCache || owner.response == null){
			owner.response = resp;
			if(callback != null){
				callback.callBack();
			}
			owner.checkBeforeReportError();
		}
	}
}
