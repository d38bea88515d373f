/*
 * Wraps a WebResourceRequest so that CmsWebView.interceptWebRequest sees a rewritten image URL
 * while everything else comes from the original request. getUrl returns the stored URL after
 * ImageUrlManager's WebP conversion, isRedirect is fixed at false, and the frame flag, gesture,
 * method and headers are delegated. CmsWebViewClient builds one only for GET requests whose URL
 * ends in .jpg or .png.
 */
package com.dangdang.buy2.widget;

import android.net.Uri;

import com.dangdang.cache.ImageUrlManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

public final class ProxiedWebResourceRequest implements WebResourceRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The instance var.
     */
    final CmsWebViewClient webViewClient;

    /**
     * The new URL.
     */
    final String newUrl;

    /**
     * The request.
     */
    final WebResourceRequest request;

    /**
     * Instantiates a new proxied web resource request.
     *
     * @param webViewClient the web view client
     * @param url           the URL
     * @param request       the request
     */
    ProxiedWebResourceRequest(CmsWebViewClient webViewClient, String url, WebResourceRequest request) {
        this.webViewClient = webViewClient;
        // Holds the URL already rewritten by ImageLoader, not the original request URL.
        newUrl = url;
        this.request = request;
    }

    @Override
    public final Uri getUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20756, new Class[0], Uri.class);
        // The WebP conversion and parse run on each call rather than at construction; the wrapped
        // request's own URL is never returned.
        return proxy.isSupported ? (Uri) proxy.result : Uri.parse(ImageUrlManager.getInstance().toWebpUrl(newUrl));
    }

    @Override
    public final boolean isRedirect() {
        // Always false, whatever the wrapped request reports; this method has no patch hook.
        return false;
    }

    @Override
    public final boolean isForMainFrame() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20757, new Class[0], Boolean.TYPE);
        // Delegates, so a main-frame request still reads as main-frame after wrapping.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.request.isForMainFrame();
    }

    @Override
    public final boolean hasGesture() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20758, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.request.hasGesture();
    }

    @Override
    public final String getMethod() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20759, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : this.request.getMethod();
    }

    @Override
    public final Map<String, String> getRequestHeaders() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20760, new Class[0], Map.class);
        // Headers come from the original request, not rebuilt for the new URL.
        return proxy.isSupported ? (Map) proxy.result : this.request.getRequestHeaders();
    }
}
