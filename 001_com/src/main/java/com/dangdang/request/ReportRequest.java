/*
 * Carries one signed report as a JSON POST for DataReportUploader. The constructor passes the URL,
 * body and listeners to the base request and keeps the owner and the signature. getTag answers
 * with the owner's data tag, and getHeaders adds JSON content headers, the app key and the
 * signature.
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

public final class ReportRequest extends HeaderJsonRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    final String appSign;
    final DataReportUploader owner;

    ReportRequest(DataReportUploader owner, String url, JSONObject jsonBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String sign) {
        // Method 1 is Volley's POST.
        super(1, url, jsonBody, listener, errorListener);
        this.owner = owner;
        this.appSign = sign;
    }

    @Override
    public Object getTag() {
        return owner.dataTag;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33032, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // A new map is built on each call, and the signature header always carries the value fixed
        // at construction.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json;charset=utf-8");
        headers.put("Accept", "application/json;charset=utf-8");
        headers.put("App-Key", "YOUR_APP_KEY");
        headers.put("App-Sign", appSign);
        return headers;
    }
}
