/*
 * Handles a raw string response for ApiRequest, parsing it as a JSON array or a JSON object
 * according to isArray, which is fixed at construction. Headers go to handlerHeader and the raw
 * text to pushReponse before parsing. The parsed value goes to hanler; then loading is hidden, a
 * toast is shown from owner.response, the callback runs and checkBeforeReportError is called. A
 * parse failure is reported with the url and the raw text and replaced by a fallback, so the
 * remaining steps still run.
 */
package com.dangdang.request;

import com.android.volley.toolbox.ParsedResponse;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public final  class JsonArrayResponseListener extends ApiRequest.WeakStringResponseListener {
	final ApiRequest owner;
	final ApiRequest.RequestCallback2 callback;
	/**
	 * When true, owner.response becomes a wrapper of the form {"errorCode":0,"array":[...]}, and
	 * hanler receives the bare array.
	 */
	final boolean isArray;
	JsonArrayResponseListener(ApiRequest request, ApiRequest.RequestCallback2 baseCallback, boolean isArray, ApiRequest.RequestCallback2 callback) {
		super(baseCallback);
		this.owner = request;
		this.isArray = isArray;
		this.callback = callback;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final void onResponse(ParsedResponse<String> response) {
		if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31993, new Class[]{ParsedResponse.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onResponse(response);
		// handlerHeader is called only when response.networkResponse is present.
		if (null != response.networkResponse) {
			owner.handlerHeader(response.networkResponse.headers);
		}
		// The unparsed text is recorded before any parsing.
		owner.pushReponse(response.result);
		if (isArray) {
			JSONArray jarr;
			try {
				jarr = NBSJSONArrayInstrumentation.init(response.result);
				// owner.response is replaced only after the array parses; on failure it keeps its
				// earlier value, which the toast below then reads.
				owner.response = new JSONObject();
				owner.response.put("errorCode", 0);
				owner.response.put("array", jarr);
			} catch (Exception e) {
				// On a parse failure hanler receives an empty array, not null.
				jarr = new JSONArray();
				DebugLog.reportError(owner.mContext, "JsonParseException", "json解析异常，"+"url="+ owner.reqUrl +"\r\n result:"+ response.result);
			}
			owner.hanler(jarr);
		} else {
			JSONObject jobj;
			try {
				jobj = NBSJSONObjectInstrumentation.init(response.result);
				// A body without errorCode counts as success: {"data":1} becomes
				// {"data":1,"errorCode":0}, while an existing errorCode is kept.
				if (!jobj.has("errorCode")) {
					jobj.put("errorCode", 0);
				}
			} catch (Exception e) {
				DebugLog.error("", e.getMessage());

				DebugLog.reportError(owner.mContext, "JsonParseException", "json解析异常，"+"url="+ owner.reqUrl +"\r\n result:"+ response.result);
				// handleJSONException supplies the object that is stored as the response in place
				// of the unparsable body.
				jobj = owner.handleJSONException();
			}
			owner.response = jobj;
			// The errorCode is checked after it has been filled in; a 94 is reported with the url,
			// and the object still goes on to hanler.
			if(owner.getErrorCode() == 94){
				DebugLog.reportError(owner.mContext, "Error_Operate_94", "非法操作，"+"url="+owner.reqUrl);
			}
			owner.hanler(owner.response);
		}
		// Runs after hanler on both branches.
		owner.showLoading(false);
		owner.showToast(owner.response);
		if(callback != null){
			callback.callBack();
		}
		owner.checkBeforeReportError();
	}
}
