/*
 * Built by WebActivityClient for GET image requests, so the activity's interceptRequest sees a
 * rewritten URL. getUrl parses the stored URL after passing it through ImageLoader.rewriteUrl once
 * more. The method, headers and the main-frame and gesture flags are read from the wrapped
 * request, while isRedirect is fixed.
 */
package com.dangdang.buy2.activities;

import android.net.Uri;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

// Delegates to the original request but reports the rewritten image URL.
public final class WebResourceRequestWrapper implements WebResourceRequest {
    public static ChangeQuickRedirect redirectTarget;
    final WebActivityClient webClient;
    /**
     * The caller has already passed this value through rewriteUrl.
     */
    final String rewrittenUrl;
    final WebResourceRequest request;

    WebResourceRequestWrapper(WebActivityClient webClient, String rewrittenUrl, WebResourceRequest request) {
        this.webClient = webClient;
        this.rewrittenUrl = rewrittenUrl;
        this.request = request;
    }

    @Override
    public final Uri getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 6903, new Class[0], Uri.class);
        if (result.isSupported) {
            return (Uri) result.result;
        }
        // rewriteUrl is applied to a URL the caller already rewrote, so the reported URL is the
        // result of two passes.
        return Uri.parse(ImageLoader.getInstance().rewriteUrl(rewrittenUrl));
    }

    @Override
    public final boolean isForMainFrame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 6904, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return request.isForMainFrame();
    }

    @Override
    public final boolean isRedirect() {
        // This always returns false regardless of the wrapped request, and unlike the other
        // methods it has no patch check.
        return false;
    }

    @Override
    public final boolean hasGesture() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 6905, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return request.hasGesture();
    }

    @Override
    public final String getMethod() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 6906, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Method and headers come from the wrapped request, so the request stays the GET that the
        // caller checked for.
        return request.getMethod();
    }

    @Override
    public final Map<String, String> getRequestHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 6907, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        return request.getRequestHeaders();
    }
}
