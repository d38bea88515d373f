/*
 * Web view client for the CMS page. It sends every link tap to the app's URL router instead of the
 * web view, and it switches the activity to its loading error view when a resource fails.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
public final class CMSWebViewClient extends NBSWebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CMSWebActivity activity;

    CMSWebViewClient(CMSWebActivity cMSWebActivity) {
        this.activity = cMSWebActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The patched result is unboxed and returned in place of the normal logic.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 3626, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!TextUtils.isEmpty(str)) {
            UrlRouter.openUrl(this.activity, str);
        }
        // Returning true stops the WebView from loading the url itself, even when the url is empty
        // and nothing was opened.
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        if (!PatchProxy.proxy(new Object[]{webView, webResourceRequest, webResourceError}, this, changeQuickRedirect, false, 3627, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE).isSupported) {
            // The superclass runs first, then the error view is shown; this overload fires for any
            // failing resource, not only the main page.
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            this.activity.showLoadingErrorView();
        }
    }
}
