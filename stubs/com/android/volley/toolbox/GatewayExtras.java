// Stand-in for the app's Volley fork: the extra settings its requests carry (signature cookies,
// device info, cache time and refresh flags), applied by the HTTP stack and the queue holder.
package com.android.volley.toolbox;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

public final class GatewayExtras {
    String timeCode = "";
    String timeStamp = "";
    String deviceInfo = "";
    String domain = "";
    long softTtl;
    boolean hardRefresh;
    boolean onlyCache;
    final Map<String, String> headers = new HashMap<>();

    /** The extras of a request of the fork, or null for any other request. */
    static GatewayExtras of(Request<?> request) {
        if (request instanceof PostStringRequest) {
            return ((PostStringRequest) request).extras;
        }
        if (request instanceof HeaderJsonRequest) {
            return ((HeaderJsonRequest) request).extras;
        }
        if (request instanceof MultipartRequest) {
            return ((MultipartRequest) request).extras;
        }
        return null;
    }

    /**
     * Headers sent on top of the request's own: the added headers, the device info as User-Agent
     * and, for a url on the request's domain, the "time_code=..." and "timestamp=..." pairs as cookies.
     */
    Map<String, String> extraHeaders(String url) {
        Map<String, String> result = new HashMap<>(headers);
        if (!TextUtils.isEmpty(deviceInfo)) {
            result.put("User-Agent", deviceInfo);
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(domain) || (host != null && host.endsWith(domain))) {
            StringBuilder cookie = new StringBuilder();
            for (String pair : new String[]{timeCode, timeStamp}) {
                if (!TextUtils.isEmpty(pair)) {
                    cookie.append(cookie.length() > 0 ? "; " : "").append(pair);
                }
            }
            if (cookie.length() > 0) {
                result.put("Cookie", cookie.toString());
            }
        }
        return result;
    }

    /** The cache entry of a reply: the server's cache headers, kept fresh for softTtl ms when set. */
    Cache.Entry cacheEntry(NetworkResponse response) {
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        if (entry != null && softTtl > 0) {
            entry.softTtl = System.currentTimeMillis() + softTtl;
            entry.ttl = Math.max(entry.ttl, entry.softTtl);
        }
        return entry;
    }
}
