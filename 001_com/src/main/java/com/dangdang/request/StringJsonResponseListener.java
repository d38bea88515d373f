/*
 * Parses a plain string body into a JSONObject for ApiRequest. It logs and records the raw text,
 * fills in errorCode 0 when the key is absent, falls back to handleJSONException on a
 * JSONException, and stores the result as owner.response. It then reports errorCode 94, passes the
 * object to hanler, hides loading, runs the callback and calls checkBeforeReportError.
 */
package com.dangdang.request;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final  class StringJsonResponseListener extends ApiRequest.WeakStringListener {
	final ApiRequest owner;
	final ApiRequest.RequestCallback2 callback;
	StringJsonResponseListener(ApiRequest request, ApiRequest.RequestCallback2 baseCallback, ApiRequest.RequestCallback2 callback) {
		super(baseCallback);
		this.owner = request;
		this.callback = callback;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final void onResponse(String response) {
		// A Robust patch result skips parsing and every step after it.
		if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32000, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onResponse(response);
		DebugLog.info(response);
		// The raw text is recorded before parsing, so pushReponse gets it even when parsing fails.
		owner.pushReponse(response);
		JSONObject jobj;
		try {
			jobj = NBSJSONObjectInstrumentation.init(response);
			// An existing errorCode is kept; only a missing one is set to 0.
			if (!jobj.has("errorCode")) {
				jobj.put("errorCode", 0);
			}
		} catch (JSONException e) {

			DebugLog.reportError(owner.mContext, "JsonParseException", "json解析异常，"+"url="+ owner.reqUrl +"\r\n result:"+ response);
			DebugLog.error("", e.getMessage());
			jobj = owner.handleJSONException();
		}
		owner.response = jobj;
		// getErrorCode reads the owner.response just assigned; a 94 is reported but processing
		// continues.
		if(owner.getErrorCode() == 94){
			DebugLog.reportError(owner.mContext, "Error_Operate_94", "非法操作，"+"url="+owner.reqUrl);
		}
		owner.hanler(owner.response);
		// Unlike the other success listeners, this one shows no toast; loading is hidden and then
		// the callback runs.
		owner.showLoading(false);
		if(callback != null){
			callback.callBack();
		}
		owner.checkBeforeReportError();
	}
}
