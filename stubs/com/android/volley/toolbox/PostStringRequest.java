// Stand-in for the app's Volley fork: a form request (GET, or POST of a params map) whose text
// reply is handed on with the network response it came from.
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Volley request that keeps its header and cache settings in a GatewayExtras. It decodes the reply
 * with the charset named in the headers, or UTF-8 if none is named, and builds the cache entry
 * from those extras. For a non-GET request that has params, it appends the params to the cache
 * key.
 */
public class PostStringRequest extends Request<ParsedResponse<String>> {
    final GatewayExtras extras = new GatewayExtras();
    private final Map<String, String> params;
    private final Response.Listener<? super ParsedResponse<String>> listener;

    public PostStringRequest(int method, String url, Map<String, String> params,
                             Response.Listener<? super ParsedResponse<String>> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    public PostStringRequest(String url, Response.Listener<? super ParsedResponse<String>> listener) {
        this(Method.GET, url, null, listener, null);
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
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getCacheKey() {
        return params == null || getMethod() == Method.GET ? super.getCacheKey() : super.getCacheKey() + "?" + params;
    }

    @Override
    protected Response<ParsedResponse<String>> parseNetworkResponse(NetworkResponse response) {
        String text = new String(response.data,
                Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")));
        return Response.success(new ParsedResponse<>(response, text), extras.cacheEntry(response));
    }

    @Override
    protected void deliverResponse(ParsedResponse<String> response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
