/*
 * Fetches image requests for a WebView through a shared OkHttpClient and returns a system
 * WebResourceResponse, or null whenever the WebView should load the resource itself.
 * interceptRequest is the entry point. It filters by the URL's extension via ImageExtensions,
 * copies request headers with addHeaders and runs the call synchronously. It then reports
 * oversized images against the page URL given at construction, and on API 21 and later copies the
 * status, reason and flattened headers via toSingleValueHeaders. Any exception along the way
 * becomes null.
 */
package com.dangdang.buy2.widget.webresource;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class WebResourceLoader {
    public static ChangeQuickRedirect redirect;
    private Context context;
    private String pageUrl;
    private OkHttpClient client;

    public WebResourceLoader(Context context, OkHttpClient client, String pageUrl) {
        this.context = context;
        this.pageUrl = pageUrl;
        this.client = client;
    }

    public final WebResourceResponse interceptRequest(String url, Map<String, String> httpHeaders) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{url, httpHeaders}, this, redirect, false, 22470, new Class[] {String.class, Map.class},
                WebResourceResponse.class
        );
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        }
        try {
            MimeTypeMap.getSingleton();
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (!ImageExtensions.isImageExtension(extension)) {
                return null;
            }
            Request.Builder builder = new Request.Builder().url(url);
            addHeaders(builder, httpHeaders);
            Request request = builder.build();
            // execute() blocks the calling thread until the response headers arrive.
            Response response = this.client.newCall(request).execute();

            // An unknown length is -1, which divides to 0 and is never reported. For example,
            // 3,145,728 bytes gives 3072 KB, which is above the 2048 KB limit, so it is reported
            // but still served.
            long sizeInKB = response.body().contentLength() / 1024;
            if (sizeInKB > 2048) {
                reportImageFileTooLarge(url, pageUrl, sizeInKB);
            }

            // The MIME type comes from the URL's extension, not the server's Content-Type, and the
            // encoding is passed as an empty string.
            WebResourceResponse systemResponse = new WebResourceResponse(
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension), "", response.body().byteStream()
            );
            // A 504 while the device is offline is treated as a miss: the body is closed and null
            // hands the request back to the WebView.
            if (response.code() == 504 && !NetworkUtils.isNetworkAvailable(context)) {
                response.close();
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String reason = response.message();
                // The system response rejects an empty reason phrase, so "OK" is used when the
                // server sent none.
                if (TextUtils.isEmpty(reason)) {
                    reason = "OK";
                }
                // The system response also throws for codes it refuses, such as 3xx redirects. In
                // that case the body is closed and null lets the WebView handle the URL.
                try {
                    systemResponse.setStatusCodeAndReasonPhrase(response.code(), reason);
                } catch (Exception e) {
                    response.close();
                    return null;
                }
                systemResponse.setResponseHeaders(toSingleValueHeaders(response.headers().toMultimap()));
            }
            return systemResponse;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Flattens multi-valued headers because the system response holds one string per name. For
     * example, Set-Cookie [a=1, b=2] becomes "a=1;b=2", and a null or empty list maps to "".
     */
    private Map<String, String> toSingleValueHeaders(Map<String, List<String>> rawResponseHeaders) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{rawResponseHeaders}, this, redirect, false, 22472, new Class[] {Map.class}, Map.class
        );
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        StringBuffer buffer = new StringBuffer();
        Map<String, String> responseHeaders = new HashMap<String, String>();

        for (String key : rawResponseHeaders.keySet()) {
            List<String> value = rawResponseHeaders.get(key);
            // The buffer is shared across keys, so it is cleared before each header to keep values
            // from leaking into the next one.
            buffer.setLength(0);
            if (value != null && value.size() > 0) {
                for (int i = 0; i < value.size(); ++i) {
                    String val = value.get(i);
                    if (i > 0) {
                        buffer.append(";");
                    }
                    buffer.append(val);
                }
            }
            responseHeaders.put(key, buffer.toString());
        }
        return responseHeaders;
    }

    private void addHeaders(Request.Builder builder, Map<String, String> httpHeaders) {
        if (PatchProxy.proxy(
                new Object[]{builder, httpHeaders}, this, redirect, false, 22471, new Class[] {Request.Builder.class, Map.class},
                void.class
        ).isSupported) {
            return;
        }
        // A null map adds nothing. addHeader appends, so a name already on the builder keeps both
        // values.
        if (httpHeaders != null) {
            for (Map.Entry<String, String> h : httpHeaders.entrySet()) {
                builder.addHeader(h.getKey(), h.getValue());
            }
        }
    }

    private void reportImageFileTooLarge(String url, String pageUrl, long sizeInKB) {
        if (PatchProxy.proxy(
                new Object[]{url, pageUrl, new Long(sizeInKB)}, this, redirect, false, 22473,
                new Class[] {String.class, String.class, long.class}, void.class
        ).isSupported) {
            return;
        }
        // Sends one error event for each oversized image fetched, carrying the page URL, image URL
        // and size in KB.
        DebugLog.reportError(context, "H5_File_Too_Large", "H5图片过大 {" + pageUrl + "} {" + url + "} {" + sizeInKB + "kb}");
    }
}
