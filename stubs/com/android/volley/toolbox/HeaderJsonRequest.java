// Stand-in for the app's Volley fork: a JsonObjectRequest carrying the fork's signature cookies,
// device info and cache settings.
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

import java.util.Map;

public class HeaderJsonRequest extends JsonObjectRequest {
    final GatewayExtras extras = new GatewayExtras();

    public HeaderJsonRequest(int method, String url, JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    public void setTimeCode(String timeCode) {
        extras.timeCode = timeCode;
    }

    public void setTimeStamp(String timeStamp) {
        extras.timeStamp = timeStamp;
    }

    public void setDeviceInfo(String deviceInfo) {
        extras.deviceInfo = deviceInfo;
    }

    public void setDomain(String domain) {
        extras.domain = domain;
    }

    public void setHeaders(Map<String, String> headers) {
        extras.headers.putAll(headers);
    }

    /** Keeps the cached reply fresh for softTtl ms; hardRefresh fetches it again first. */
    public void setSoftTtl(long softTtl, boolean hardRefresh) {
        extras.softTtl = softTtl;
        extras.hardRefresh = hardRefresh;
    }

    /** Answers from the cache only. */
    public void setOnlyCache(boolean onlyCache) {
        extras.onlyCache = onlyCache;
    }

    @Override
    public String getCacheKey() {
        byte[] body = getBody();
        return body == null || getMethod() == Method.GET ? super.getCacheKey()
                : super.getCacheKey() + "?" + new String(body, java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> parsed = super.parseNetworkResponse(response);
        return parsed.isSuccess() ? Response.success(parsed.result, extras.cacheEntry(response)) : parsed;
    }
}
