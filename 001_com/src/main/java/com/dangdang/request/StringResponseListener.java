package com.dangdang.request;

import com.android.volley.toolbox.ParsedResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes response.result to hanler without parsing it. Unlike the JSON listeners, it sets no
 * owner.response and shows no toast.
 */
public final  class StringResponseListener extends ApiRequest.WeakStringResponseListener {
	final ApiRequest owner;
	final ApiRequest.RequestCallback2 callback;
	StringResponseListener(ApiRequest request, ApiRequest.RequestCallback2 baseCallback, ApiRequest.RequestCallback2 callback) {
		super(baseCallback);
		this.owner = request;
		this.callback = callback;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final void onResponse(ParsedResponse<String> response) {
		if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31998, new Class[]{ParsedResponse.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onResponse(response);
		if (response != null) {

			// handlerHeader runs only when response.networkResponse is present.
			if (null != response.networkResponse) {
				owner.handlerHeader(response.networkResponse.headers);
			}
			owner.hanler(response.result);
		}
		owner.pushReponse(response.result);
		owner.showLoading(false);
		if(callback != null){
			callback.callBack();
		}
		owner.checkBeforeReportError();
	}
}
