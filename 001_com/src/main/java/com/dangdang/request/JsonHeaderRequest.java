/*
 * A HeaderJsonRequest whose getHeaders returns a new map that holds only Content-type:
 * application/json, unless a Robust patch supplies the map instead.
 */
package com.dangdang.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.HeaderJsonRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final  class JsonHeaderRequest extends HeaderJsonRequest {
	final ApiRequest owner;
	JsonHeaderRequest(ApiRequest request, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		this.owner = request;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final Map<String, String> getHeaders() throws AuthFailureError {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31997, new Class[0], Map.class);
		if (result.isSupported) {
			// A patched map is returned as is.
			return (Map) result.result;
		}
		// super.getHeaders is not called, so this map replaces any headers the superclass would
		// supply, and each call gets a new map.
		HashMap<String, String> headers = new HashMap();
		headers.put("Content-type", "application/json");
		return headers;
	}
}
