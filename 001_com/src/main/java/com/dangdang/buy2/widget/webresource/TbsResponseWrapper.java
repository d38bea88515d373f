/*
 * Adapts an Android system WebResourceResponse to the X5 WebResourceResponse type, so a response
 * built by code such as WebResourceLoader can be returned from the X5 interception path. Callers
 * go through the static wrap factory, because the constructor is private. Every getter first lets
 * a PatchProxy patch supply the value and otherwise forwards to the wrapped response. The
 * constructor passes nothing to the superclass, so only the overridden getters carry the wrapped
 * values.
 */
package com.dangdang.buy2.widget.webresource;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;
import java.util.Map;

/**
 * Tencent X5 Tbs WebView Response Wrapper
 */

public class TbsResponseWrapper extends com.tencent.smtt.export.external.interfaces.WebResourceResponse {
    public static ChangeQuickRedirect redirect;
    /**
     * Every getter delegates to this response, which is never null once the wrapper is built by
     * wrap.
     */
    private android.webkit.WebResourceResponse wrapped;

    private TbsResponseWrapper(android.webkit.WebResourceResponse wrapped) {
        this.wrapped = wrapped;
    }

    public static TbsResponseWrapper wrap(android.webkit.WebResourceResponse wrapped) {
        // The target is null because the method is static and no instance exists yet.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{wrapped}, null, redirect, true, 22481, new Class[] {android.webkit.WebResourceResponse.class},
                TbsResponseWrapper.class
        );
        if (result.isSupported) {
            return (TbsResponseWrapper) result.result;
        }
        // A null input gives null rather than a wrapper, so a null loader result passes through
        // unchanged and the WebView loads the resource itself.
        if (wrapped == null) {
            return null;
        }
        return new TbsResponseWrapper(wrapped);
    }

    @Override
    public String getMimeType() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0], this, redirect, false, 22482, new Class[0], String.class
        );
        if (result.isSupported) {
            return (String) result.result;
        }
        return wrapped.getMimeType();
    }

    @Override
    public InputStream getData() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0], this, redirect, false, 22483, new Class[0], InputStream.class
        );
        if (result.isSupported) {
            return (InputStream) result.result;
        }
        // Hands back the wrapped response's own stream object rather than opening a new one.
        return wrapped.getData();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getStatusCode() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0], this, redirect, false, 22484, new Class[0], int.class
        );
        if (result.isSupported) {
            return (int) result.result;
        }
        return wrapped.getStatusCode();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Map<String, String> getResponseHeaders() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0], this, redirect, false, 22485, new Class[0], Map.class
        );
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        // Returns whatever single-value map the wrapped response holds, which WebResourceLoader
        // fills with ";"-joined values.
        return wrapped.getResponseHeaders();
    }

    @Override
    public String getEncoding() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0], this, redirect, false, 22486, new Class[0], String.class
        );
        if (result.isSupported) {
            return (String) result.result;
        }
        return wrapped.getEncoding();
    }

    @RequiresApi(21)
    @Override
    public String getReasonPhrase() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0], this, redirect, false, 22487, new Class[0], String.class
        );
        if (result.isSupported) {
            return (String) result.result;
        }
        return wrapped.getReasonPhrase();
    }
}
