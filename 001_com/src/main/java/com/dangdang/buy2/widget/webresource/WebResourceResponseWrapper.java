/*
 * Wraps a system WebResourceResponse in a subclass of the same type, so callers receive an object
 * whose getters forward to the original. Construction goes through wrap, which returns null for
 * null input. The private constructor also seeds the superclass with the wrapped MIME type,
 * encoding and data stream. Each getter first lets a PatchProxy patch supply the value and
 * otherwise delegates to the wrapped response.
 */
package com.dangdang.buy2.widget.webresource;

import android.os.Build;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;
import java.util.Map;

public class WebResourceResponseWrapper extends WebResourceResponse {
    public static ChangeQuickRedirect redirect;
    private WebResourceResponse wrapped;

    /**
     * Needs a non-null response, because its getters are read while calling super. wrap meets this
     * by returning null before the constructor is reached.
     */
    private WebResourceResponseWrapper(@Nullable WebResourceResponse wrapped) {
        // The superclass receives only the MIME type, encoding and stream, so the status code,
        // headers and reason phrase come solely from the wrapped response through the overrides
        // below.
        super(wrapped.getMimeType(), wrapped.getEncoding(), wrapped.getData());
        this.wrapped = wrapped;
    }

    public static WebResourceResponseWrapper wrap(WebResourceResponse wrapped) {
        // The target is null because this is a static factory and no instance exists yet.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{wrapped}, null, redirect, true, 22474, new Class[] {WebResourceResponse.class},
                WebResourceResponseWrapper.class
        );
        if (result.isSupported) {
            return (WebResourceResponseWrapper) result.result;
        }
        // Returning null here instead of wrapping keeps a null response meaning "let the WebView
        // load it" through the wrapper.
        if (wrapped == null) {
            return null;
        }
        return new WebResourceResponseWrapper(wrapped);
    }

    @Override
    public String getMimeType() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0], this, redirect, false, 22475, new Class[0], String.class
        );
        if (result.isSupported) {
            return (String) result.result;
        }
        return wrapped.getMimeType();
    }

    @Override
    public InputStream getData() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0], this, redirect, false, 22476, new Class[0], InputStream.class
        );
        if (result.isSupported) {
            return (InputStream) result.result;
        }
        // Reads go to the wrapped response, so the stream returned is the same one passed to
        // super.
        return wrapped.getData();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getStatusCode() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0], this, redirect, false, 22477, new Class[0], int.class
        );
        if (result.isSupported) {
            return (int) result.result;
        }
        // Delegates because the superclass was never given a status code.
        return wrapped.getStatusCode();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Map<String, String> getResponseHeaders() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0], this, redirect, false, 22478, new Class[0], Map.class
        );
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        // The map comes straight from the wrapped response, so headers set on it later are visible
        // here too.
        return wrapped.getResponseHeaders();
    }

    @Override
    public String getEncoding() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0], this, redirect, false, 22479, new Class[0], String.class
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
                new Object[0], this, redirect, false, 22480, new Class[0], String.class
        );
        if (result.isSupported) {
            return (String) result.result;
        }
        // Delegates for the same reason as the status code: the superclass never received the
        // reason phrase.
        return wrapped.getReasonPhrase();
    }
}
