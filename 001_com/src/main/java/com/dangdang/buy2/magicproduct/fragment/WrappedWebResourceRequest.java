/*
 * Wraps a WebView resource request so that the URL it reports is the given string passed through
 * the image loader's rewriteUrl. Gesture, main-frame, method and header queries are answered by
 * the wrapped request. isRedirect is the one query answered locally, always with false, and every
 * other getter first lets the PatchProxy redirect supply its value.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Delegates to the original request but reports a rewritten URL.
 */
public final class WrappedWebResourceRequest implements WebResourceRequest {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductDetailFragment.MagicWebViewClient handler;
    /**
     * Wrapped request that answers every query except getUrl and isRedirect.
     */
    final WebResourceRequest request;
    /**
     * URL string to report before rewriting; the wrapped request's own URL is not consulted.
     */
    final String url;

    /**
     * The argument order is client, URL, request, which differs from the field order above.
     */
    WrappedWebResourceRequest(MagicProductDetailFragment.MagicWebViewClient paramDetailFragmentCallback, String paramString, WebResourceRequest paramWebResourceRequest) {
        handler = paramDetailFragmentCallback;
        url = paramString;
        request = paramWebResourceRequest;
    }

    @Override
    public final Uri getUrl() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18551, new Class[0], Uri.class);
        if (localPatchProxyResult.isSupported) {
            return (Uri) localPatchProxyResult.result;
        }
        // The URL is rewritten and parsed again on each call; nothing is cached.
        return Uri.parse(ImageLoader.getInstance().rewriteUrl(url));
    }

    @Override
    public final boolean hasGesture() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18553, new Class[0], Boolean.TYPE);
        if (localPatchProxyResult.isSupported) {
            return ((Boolean) localPatchProxyResult.result).booleanValue();
        }
        return request.hasGesture();
    }

    @Override
    public final boolean isForMainFrame() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18552, new Class[0], Boolean.TYPE);
        if (localPatchProxyResult.isSupported) {
            return ((Boolean) localPatchProxyResult.result).booleanValue();
        }
        return request.isForMainFrame();
    }

    @Override
    public final boolean isRedirect() {
        // Always false, whatever the wrapped request reports, and this getter skips the patch
        // check.
        return false;
    }

    @Override
    public final String getMethod() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18554, new Class[0], String.class);
        if (localPatchProxyResult.isSupported) {
            return (String) localPatchProxyResult.result;
        }
        return request.getMethod();
    }

    @Override
    public final Map<String, String> getRequestHeaders() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18555, new Class[0], Map.class);
        if (localPatchProxyResult.isSupported) {
            return (Map) localPatchProxyResult.result;
        }
        // The wrapped request's header map is returned as is.
        return request.getRequestHeaders();
    }
}
