/*
 * Wraps a web resource request so that its URL is replaced by a rewritten form of urlString, while
 * the main-frame flag, gesture flag, method and headers come from the wrapped request. Each method
 * except isRedirect first offers the call to the PatchProxy check under its own id and returns the
 * patched value when the check is supported.
 */
package com.dangdang.buy2.activities;

import android.net.Uri;

import com.dangdang.cache.ImageUrlManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

public final class WrappedWebResourceRequest implements WebResourceRequest {
    public static ChangeQuickRedirect patchRedirect;

    final OrderWebViewClient owner;

    final String urlString;
    final WebResourceRequest request;

    WrappedWebResourceRequest(final OrderWebViewClient owner, final String urlString, final WebResourceRequest request) {
        this.owner = owner;
        this.urlString = urlString;
        this.request = request;
    }

    @Override
    public Uri getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4756, new Class[0], Uri.class);
        if (result.isSupported) {
            return (Uri) result.result;
        }
        // The URL comes from urlString passed through ImageUrlManager's toWebpUrl, not from the
        // wrapped request's own getUrl, and it is parsed again on each call.
        return Uri.parse(ImageUrlManager.getInstance().toWebpUrl(urlString));
    }

    @Override
    public boolean isForMainFrame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4757, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return request.isForMainFrame();
    }

    @Override
    public boolean isRedirect() {
        // Always false, whatever the wrapped request reports, and no patch check runs here.
        return false;
    }

    @Override
    public boolean hasGesture() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4758, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return request.hasGesture();
    }

    @Override
    public String getMethod() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4759, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return request.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4760, new Class[0], Map.class);
        if (result.isSupported) {
            // The patched result is returned as a raw Map through an unchecked cast.
            return (Map) result.result;
        }
        return request.getRequestHeaders();
    }
}
