/*
 * Wraps an smtt WebResourceRequest so that OrderWebViewClient can report a rewritten URL. getUrl
 * passes the stored url string through ImageLoader's convertUrl and parses the result. isRedirect
 * is fixed at false. The remaining accessors forward to the wrapped request, each after its own
 * Robust patch check. The wrapper only reads its fields after construction.
 */
package com.dangdang.buy2.activities;

import android.net.Uri;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

// Delegates to the wrapped request but reports the converted URL.
public final class RewrittenWebResourceRequest implements WebResourceRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WebResourceRequest delegate;
    final OrderWebViewClient source;
    /**
     * Raw URL string. It is converted on every getUrl call, not once in the constructor.
     */
    final String url;

    RewrittenWebResourceRequest(OrderWebViewClient orderWebViewClient, String str, WebResourceRequest webResourceRequest) {
        this.source = orderWebViewClient;
        this.url = str;
        this.delegate = webResourceRequest;
    }

    @Override
    public final Uri getUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5908, new Class[0], Uri.class);
        if (proxy.isSupported) {
            return (Uri) proxy.result;
        }
        // Each call converts and parses again, so it returns a new Uri object that reflects
        // convertUrl's current behavior.
        return Uri.parse(ImageLoader.getInstance().convertUrl(this.url));
    }

    @Override
    public final boolean isForMainFrame() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5909, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.delegate.isForMainFrame();
    }

    @Override
    public final boolean isRedirect() {
        // Always false, whatever the wrapped request reports, and this method has no patch check.
        return false;
    }

    @Override
    public final boolean hasGesture() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5910, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.delegate.hasGesture();
    }

    @Override
    public final String getMethod() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5911, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return this.delegate.getMethod();
    }

    @Override
    public final Map<String, String> getRequestHeaders() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5912, new Class[0], Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // The wrapped request's headers are returned as is, so they are not adjusted to match the
        // rewritten URL.
        return this.delegate.getRequestHeaders();
    }
}
