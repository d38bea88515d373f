/*
 * Wraps a web view resource request so that its URL becomes an image URL passed through
 * ImageLoader.rewriteUrl. The method, headers, main-frame flag and gesture flag are taken from the
 * wrapped request. StoreWebViewClient builds one for GET image requests and hands it to the
 * default interception. Each override first asks the Robust patch proxy, and returns the patched
 * value when the proxy reports the call as supported.
 */
package com.dangdang.buy2.activities;

import android.net.Uri;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

public final class ImageUrlRequest implements WebResourceRequest {
    public static ChangeQuickRedirect redirect;
    /**
     * Source text for getUrl. StoreWebViewClient passes a URL it has already rewritten, and getUrl
     * rewrites it once more.
     */
    final String imageUrl;
    final WebResourceRequest request;
    final StoreWebViewClient webClient;

    ImageUrlRequest(StoreWebViewClient storeWebViewClient, String str, WebResourceRequest webResourceRequest) {
        this.webClient = storeWebViewClient;
        this.imageUrl = str;
        this.request = webResourceRequest;
    }

    @Override
    public final Uri getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 5586, new Class[0], Uri.class);
        if (result.isSupported) {
            return (Uri) result.result;
        }
        // Parsed again on every call, so each call returns a new Uri built from the rewritten
        // text.
        return Uri.parse(ImageLoader.getInstance().rewriteUrl(this.imageUrl));
    }

    @Override
    public final boolean isForMainFrame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 5587, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.request.isForMainFrame();
    }

    @Override
    public final boolean isRedirect() {
        // Always reports not-a-redirect, whatever the wrapped request says.
        return false;
    }

    @Override
    public final boolean hasGesture() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 5588, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.request.hasGesture();
    }

    @Override
    public final String getMethod() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 5589, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Forwarded unchanged. On the client's path only GET requests are wrapped, so this returns
        // a GET method there.
        return this.request.getMethod();
    }

    @Override
    public final Map<String, String> getRequestHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 5590, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        return this.request.getRequestHeaders();
    }
}
