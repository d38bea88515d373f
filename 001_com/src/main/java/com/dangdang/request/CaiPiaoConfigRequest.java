/*
 * Requests the lottery_redirect_to_html5 action for app_id lottery and maps the whole reply onto a
 * CaiPiaoConfigInfo with Gson. getConfig returns null until hanler has run.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CaiPiaoConfigInfo;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class CaiPiaoConfigRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;

	public CaiPiaoConfigRequest(Context ctx) {
		super(ctx);
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32026, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "lottery_redirect_to_html5");
		params.put("app_id", "lottery");
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 32027, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		// The reply JSONObject is turned back into a string so Gson can bind its keys to
		// CaiPiaoConfigInfo fields by name; keys with no matching field are ignored by Gson.
		Gson gson = new Gson();
		config = NBSGsonInstrumentation.fromJson(gson, json instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(json) : json.toString(), CaiPiaoConfigInfo.class);
	}

	/**
	 * Replaced on each hanler call rather than merged with an earlier value.
	 */
	private CaiPiaoConfigInfo config;

	public final CaiPiaoConfigInfo getConfig() {
		return config;
	}

}
