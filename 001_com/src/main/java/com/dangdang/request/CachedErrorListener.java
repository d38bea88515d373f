/*
 * Handles a failed request for ApiRequest. It builds an error JSON, hides loading and shows a
 * toast, then stores the error and runs the callback only if no response is held while caching is
 * on. pushReponse is called last on every path.
 */
package com.dangdang.request;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final  class CachedErrorListener extends ApiRequest.WeakErrorListener {
	final ApiRequest owner;
	final ApiRequest.RequestCallback2 callback;
	CachedErrorListener(ApiRequest request, ApiRequest.RequestCallback2 baseCallback, ApiRequest.RequestCallback2 callback) {
		super(baseCallback);
		this.owner = request;
		this.callback = callback;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		if (PatchProxy.proxy(new Object[]{volleyError}, this, changeQuickRedirect, false, 31994, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
			return;
		}
		// The base WeakErrorListener handling runs first.
		super.onErrorResponse(volleyError);
		JSONObject resp = owner.handleVolleyError(volleyError);
		owner.showLoading(false);
		owner.showToast(resp);
		// If isCache is true and response is non-null, the earlier response is kept and the
		// callback and checkBeforeReportError are skipped.
		if(!owner.isCache || owner.response == null){
			owner.response = resp;
			if(callback != null){
				callback.callBack();
			}
			owner.checkBeforeReportError();
		}
		// This runs after the callback and checkBeforeReportError, whichever branch was taken.
		owner.pushReponse(resp, volleyError);
	}
}
