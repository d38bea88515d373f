/*
 * Handles an already-parsed JSONObject response. It records the object, makes sure errorCode is
 * present (0 if absent) and stores it as owner.response. It reports errorCode 94, passes the
 * object to hanler, then hides loading, shows a toast, runs the callback and calls
 * checkBeforeReportError.
 */
package com.dangdang.request;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final  class JsonObjectResponseListener extends ApiRequest.WeakJsonListener {
	final ApiRequest owner;
	final ApiRequest.RequestCallback2 callback;
	JsonObjectResponseListener(ApiRequest request, ApiRequest.RequestCallback2 baseCallback, ApiRequest.RequestCallback2 callback) {
		super(baseCallback);
		this.owner = request;
		this.callback = callback;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final void onResponse(JSONObject response) {
		// A Robust patch result skips every step below.
		if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31995, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onResponse(response);
		// pushReponse receives the response before errorCode is filled in.
		owner.pushReponse(response);
		try {
			// This changes the object in place: {"a":1} becomes {"a":1,"errorCode":0}.
			if (!response.has("errorCode")) {
				response.put("errorCode", 0);
			}
		} catch (Exception e) {
			DebugLog.error("", e.getMessage());
			// put declares JSONException; any exception here swaps in the object from
			// handleJSONException.
			response = owner.handleJSONException();
		}
		owner.response = response;
		// getErrorCode reads from owner.response, so it must be assigned first.
		if(owner.getErrorCode() == 94){
			DebugLog.reportError(owner.mContext, "Error_Operate_94", "非法操作,"+"url"+ owner.reqUrl);
		}
		owner.hanler(owner.response);
		owner.showLoading(false);
		owner.showToast(owner.response);
		if(callback != null){
			callback.callBack();
		}
		owner.checkBeforeReportError();
	}
}
