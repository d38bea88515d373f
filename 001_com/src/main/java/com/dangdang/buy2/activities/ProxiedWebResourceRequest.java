/*
 * Presents an existing web request to the web view's loading path under a different address.
 * getUrl passes the stored mappedUrl through ImageLoader.rewriteUrl and parses the result, while
 * main-frame, gesture, method and headers come from the wrapped request. WebActivityUrlClient
 * builds one for GET requests whose URL ends in .jpg or .png and hands it on in place of the
 * original.
 */
package com.dangdang.buy2.activities;

import android.net.Uri;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

/**
 * Wraps a request so that it is loaded from the transformed image url.
 */
public final class ProxiedWebResourceRequest implements WebResourceRequest {
    /**
     * Patch hook read by the PatchProxy.proxy calls below; when a patch reports isSupported, its
     * result is returned instead of the method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The only caller shown passes a url that has already been run through rewriteUrl.
     */
    ProxiedWebResourceRequest(WebActivityUrlClient client, String url, WebResourceRequest request) {
        this.client = client;
        mappedUrl = url;
        originalRequest = request;
    }

    @Override
    public final Uri getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5836, new Class[0], Uri.class);
        if (result.isSupported) {
            return (Uri) result.result;
        }
        // The rewrite and parse run on every call, and no Uri is kept between calls.
        Uri uri = Uri.parse(ImageLoader.getInstance().rewriteUrl(mappedUrl));
        return uri;
    }

    @Override
    public final boolean isForMainFrame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5837, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean flag = originalRequest.isForMainFrame();
        return flag;
    }

    @Override
    public final boolean isRedirect() {
        // Reported as false whatever the wrapped request says.
        boolean flag = false;
        return flag;
    }

    @Override
    public final boolean hasGesture() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5838, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean flag = originalRequest.hasGesture();
        return flag;
    }

    @Override
    public final String getMethod() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5839, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String s = originalRequest.getMethod();
        return s;
    }

    @Override
    public final Map<String, String> getRequestHeaders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5840, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map map = originalRequest.getRequestHeaders();
        return map;
    }

    final WebActivityUrlClient client;
    final String mappedUrl;
    /**
     * Supplies every answer except the URL and isRedirect.
     */
    final WebResourceRequest originalRequest;
}
