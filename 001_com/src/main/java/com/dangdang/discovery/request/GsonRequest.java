/*
 * Sends a POST whose body is the parameter map serialized to JSON. It then parses the reply either
 * into the Gson type given to the constructor or, when that type is null, into a plain JSONObject.
 * The relative path is appended to the discovery base URL. The constructor builds the body and
 * adds the request to the shared RequestQueueHolder queue, so creating an instance is enough to
 * send it. Volley later calls getHeaders, getBody and getBodyContentType to send it. It calls
 * parseNetworkResponse on a worker thread, then deliverResponse with the parsed value, which
 * reaches the listener.
 */
package com.dangdang.discovery.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.util.NetworkUtils;
import com.dangdang.helper.DDApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 以 JSON 为请求体、用 Gson 解析响应的 POST 请求
 */
@NBSInstrumented
public final class GsonRequest<T> extends Request<T> {
	public static ChangeQuickRedirect patchRedirect;
	/** Content type for request. */
	private static final String contentType = String.format("application/json; charset=%s", "utf-8");

	private final Gson gson = new Gson();
	private final Type type;
	/**
	 * Full address, kept for the cache key and the debug log.
	 */
	private String url;
	/**
	 * JSON form of the parameters, fixed at construction.
	 */
	private String body;

	public GsonRequest(String url, Map<String, Object> params, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// Method code 1 is POST in Volley's Request.Method.
		super(1, FaxianUrl.getFaxianUrl() + url, errorListener);
		this.type = type;
		this.listener = listener;
		this.url = FaxianUrl.getFaxianUrl() + url;
		// gson is always a Gson, so the body is built by the instrumentation helper.
		if (gson instanceof Gson) {
			this.body = NBSGsonInstrumentation.toJson(gson, params);
		} else {
			this.body = gson.toJson(params);
		}
		// Queuing happens last so that type, listener, url and body are all set before Volley can
		// touch the request.
		RequestQueueHolder.getInstance().add(this);
	}

	/**
	 * Final, so it must be assigned in the constructor before the request is queued.
	 */
	private final Response.Listener<T> listener;

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, 25781, new Class[]{}, Map.class)) {
			return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, 25781, new Class[]{}, Map.class);
		}
		Map<String, String> param = new HashMap<String, String>();
		param.put("_P", "Android");
		param.put("_V", CommonUtils.getVersionName(DDApplication.getInstance()));
		// Seconds since the epoch, minus the value CommonUtils.getCacheSize returns for the
		// application.
		param.put("_TIMESTAMP", String.valueOf((System.currentTimeMillis() / 1000) - CommonUtils.getCacheSize(DDApplication.getInstance())));
		param.put("_UDID", CommonUtils.getDeviceToken(DDApplication.getInstance()));
		param.put("_CLIENT_IP", NetworkUtils.getSystemIpAddress(DDApplication.getInstance()));
		return param;
	}

	@Override
	public void deliverResponse(T response) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, 25782, new Class[]{Object.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, 25782, new Class[]{Object.class}, Void.TYPE);
		} else {
			listener.onResponse(response);
		}
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, 25783, new Class[]{}, byte[].class)) {
			return (byte[]) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, 25783, new Class[]{}, byte[].class);
		}
		try {
			// A null body sends no bytes. The encoding matches the charset declared in getBodyContentType().
			return body == null ? null : body.getBytes("utf-8");
		} catch (UnsupportedEncodingException uee) {
			VolleyLog.d("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
			return null;
		}
	}

	@Override
	public String getBodyContentType() {
		return contentType;
	}

	@Override
	public String getCacheKey() {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, 25784, new Class[]{}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, 25784, new Class[]{}, String.class);
		}
		// The body is part of the key, so two POSTs to the same URL with different parameters do
		// not share a cache entry.
		return url + "/" + body;
	}

	public Response<T> parseNetworkResponse(NetworkResponse response) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, 25785, new Class[]{NetworkResponse.class}, Response.class)) {
			return (Response<T>) PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, 25785, new Class[]{NetworkResponse.class}, Response.class);
		}
		String json = null;
		DebugLog.debug("request-url:", url);
		DebugLog.debug("request-params:", body);
		try {
			// The reply is decoded with the charset from its response headers; HttpHeaderParser
			// falls back to its default when none is given.
			json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			DebugLog.debug("response:", json);
		} catch (UnsupportedEncodingException e) {
			DebugLog.debug("response:", "UnsupportedEncodingException");
			return Response.error(new ParseError(e));
		}
		try {
			// With a target type, Gson maps the reply onto it; without one, the reply must itself
			// be a JSON object, and it is cast to T unchecked.
			if (type != null) {
				if (gson instanceof Gson) {
					return Response.success(NBSGsonInstrumentation.fromJson(gson, json, type), HttpHeaderParser.parseCacheHeaders(response));
				} else {
					return Response.success(gson.fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));
				}
			} else {
				// 未指定类型时直接返回 JSONObject
				return Response.success((T) NBSJSONObjectInstrumentation.init(json), HttpHeaderParser.parseCacheHeaders(response));
			}
		} catch (JsonSyntaxException e) {
			DebugLog.debug("response:", "JsonSyntaxException: at Gson.fromJson()");
			return Response.error(new ParseError(e));
		} catch (JSONException jsonException) {
			DebugLog.debug("response:", "JSONException: String cannot be cast to org.json.JSONObject");
			return Response.error(new ParseError(jsonException));
		}
	}
}
