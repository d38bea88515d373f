/*
 * Logs trace strings as DebugLog events with id 6403, taking the string either from an API
 * response's trace_id or from the caller. Also formats a name as a hash tag. Each method first
 * lets an installed patch redirect take over.
 */
package com.dangdang.buy2.productlist.tracking;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public final class TraceReporter {
	public static ChangeQuickRedirect changeQuickRedirect;

	public static void reportResponse(Context context, int pageId, ApiRequest response) {
		if (PatchProxy.proxy(new Object[]{context, pageId, response
		}, null, changeQuickRedirect, true, 18023, new Class[]{
				Context.class, Integer.TYPE, ApiRequest.class
		}, Void.TYPE).isSupported) {
			return;
		}
		// Logs only when the response passes checkResponseAndShowMsg and its JSON is non-null;
		// otherwise nothing is recorded.
		if ((response != null) && (response.checkResponseAndShowMsg())) {
			JSONObject traceIdAndTAnid = response.getResponse();
			if (CommonUtils.isNullJson(traceIdAndTAnid)) {
				return;
			}
			DebugLog.logEvent(context, pageId, 6403, "", "", 0, traceIdAndTAnid.optString("trace_id"));
		}
	}

	public static void reportTrace(Context context, int pageId, String trace) {
		if (PatchProxy.proxy(new Object[]{context, pageId, trace
		}, null, changeQuickRedirect, true, 18024, new Class[]{
				Context.class, Integer.TYPE, String.class
		}, Void.TYPE).isSupported) {
			return;
		}
		// Sends the given trace as-is with the same event id and empty fields as reportResponse.
		DebugLog.logEvent(context, pageId, 6403, "", "", 0, trace);
	}

	public static String toHashTag(String nnm) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{nnm
		}, null, changeQuickRedirect, true, 18025, new Class[]{
				String.class
		}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Empty input returns "" instead of a lone "#"; for example, "abc" becomes "#abc".
		if (CommonUtils.isEmptyString(nnm)) {
			return "";
		}
		return '#' + nnm;
	}

}
