// Stand-in for the app's Volley fork: the app-wide RequestQueue (created on first use) that sends
// the fork's requests with their extra headers and cache settings, and cancels them by tag.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class RequestQueueHolder {
    private static RequestQueueHolder instance;
    private final RequestQueue queue;

    private RequestQueueHolder(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext(), newStack());
    }

    /** The holder, or null before init. */
    public static synchronized RequestQueueHolder getInstance() {
        return instance;
    }

    public static synchronized RequestQueueHolder init(Context context) {
        if (instance == null) {
            instance = new RequestQueueHolder(context);
        }
        return instance;
    }

    /** Adds the request to the app's queue, creating the queue first if needed. */
    public static void send(Context context, Request<?> request) {
        init(context).add(request);
    }

    public static void cancel(Object tag) {
        RequestQueueHolder holder = getInstance();
        if (holder != null) {
            holder.cancelAll(tag);
        }
    }

    public static void cancel(Context context, Object tag) {
        init(context).cancelAll(tag);
    }

    /**
     * An HTTP stack that sends the fork's extra headers along with each request's own. The API
     * stand-in on this machine (the api.host setting) speaks plain HTTP: an https URL to that host
     * goes there over http. The app puts most query values in raw; a phone's HTTP stack sends a space
     * in them as %20, the JDK's would cut the request line there, so spaces are encoded here.
     */
    public static BaseHttpStack newStack() {
        String apiHost = System.getProperty("api.host", "");
        HurlStack.UrlRewriter toStandIn = url -> apiHost.isEmpty() || !url.contains("://" + apiHost + "/") ? url
                : (url.startsWith("https://") ? "http://" + url.substring("https://".length()) : url).replace(" ", "%20");
        return new HurlStack(toStandIn) {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
                    throws IOException, AuthFailureError {
                GatewayExtras extras = GatewayExtras.of(request);
                if (extras != null) {
                    Map<String, String> headers = new HashMap<>(extras.extraHeaders(request.getUrl()));
                    headers.putAll(additionalHeaders);
                    additionalHeaders = headers;
                }
                return super.executeRequest(request, additionalHeaders);
            }
        };
    }

    public <T> Request<T> add(Request<T> request) {
        GatewayExtras extras = GatewayExtras.of(request);
        if (extras != null && request.shouldCache()) {
            Cache cache = queue.getCache();
            if (extras.hardRefresh) {
                cache.invalidate(request.getCacheKey(), true);
            } else if (extras.onlyCache && cache.get(request.getCacheKey()) == null) {
                request.deliverError(new VolleyError("no cached response for " + request.getUrl()));
                return request;
            }
        }
        return queue.add(request);
    }

    public void cancelAll(Object tag) {
        queue.cancelAll(tag);
    }
}
