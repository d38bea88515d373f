/*
 * Volley request that sends a JSON body for an ApiRequest2, keeping that request as owner and
 * overriding the headers.
 */
package com.dangdang.request;

import com.android.volley.Response;
import com.android.volley.toolbox.HeaderJsonRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * JsonObjectRequest of an ApiRequest2: sends the JSON body with a JSON content type.
 */
public final class JsonBodyRequest extends HeaderJsonRequest {
    final ApiRequest2 owner;

    JsonBodyRequest(ApiRequest2 request, int method, String url, JSONObject jsonRequest,
                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.owner = request;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The returned map holds only the JSON content type, so headers the parent's getHeaders
        // would add are not included.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-type", "application/json");
        return headers;
    }
}
