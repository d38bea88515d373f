/*
 * WebViewClient for ActivityH5Reader, using the com.tencent.smtt.sdk web view classes. It loads
 * every link in the same WebView by calling loadUrl and returning true.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * H5ReaderWebViewClient
 * 在当前 WebView 内加载链接
 */
public final class H5ReaderWebViewClient extends WebViewClient {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityH5Reader reader;

    H5ReaderWebViewClient(ActivityH5Reader activityH5Reader) {
        this.reader = activityH5Reader;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, str}, this, quickRedirect, false, 3106, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Returning true after loadUrl marks the navigation as handled, so the URL is loaded once,
        // through this call.
        webView.loadUrl(str);
        return true;
    }
}
