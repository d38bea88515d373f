/*
 * Wraps a web resource request for the resource WebViewClient so the URL it reports is a rewritten
 * form of a given URL string, while main-frame flag, gesture flag, method and headers come from
 * the wrapped request. isRedirect always reports false. Each getter with a PatchProxy call first
 * lets a loaded Robust patch supply the return value.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.net.Uri;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

public final class WrappedWebResourceRequest implements WebResourceRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RichDiscoveryWebFragment.ResourceWebViewClient owner;
    final String url;
    final WebResourceRequest request;

    WrappedWebResourceRequest(RichDiscoveryWebFragment.ResourceWebViewClient owner, String url, WebResourceRequest request) {
        this.owner = owner;
        this.url = url;
        this.request = request;
    }

    @Override
    public Uri getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27665, new Class[0], Uri.class);
        if (proxyResult.isSupported) {
            return (Uri) proxyResult.result;
        }
        // The stored url, not the wrapped request's URL, goes through ImageLoader's rewriteUrl and
        // is parsed, so callers see the rewritten address.
        return Uri.parse(ImageLoader.getInstance().rewriteUrl(url));
    }

    @Override
    public boolean isForMainFrame() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27666, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Delegating keeps main-frame detection tied to the wrapped request.
        return request.isForMainFrame();
    }

    @Override
    public boolean isRedirect() {
        // Returns false without consulting the wrapped request and has no patch hook.
        return false;
    }

    @Override
    public boolean hasGesture() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27667, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return request.hasGesture();
    }

    @Override
    public String getMethod() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27668, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return request.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27669, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // Headers come straight from the wrapped request; nothing is added for the rewritten URL.
        return request.getRequestHeaders();
    }
}
