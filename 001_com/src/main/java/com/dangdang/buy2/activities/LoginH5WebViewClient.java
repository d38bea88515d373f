/*
 * WebView client for LoginH5Activity. It intercepts each navigation, records the url on the
 * activity and lets handleLoginUrl claim login urls. Everything else loads in the same WebView
 * with Sensors Data tracking. Page start shows the activity's loadingView and page finish hides
 * it, while SSL errors go to the parent class.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@NBSInstrumented
public final class LoginH5WebViewClient extends NBSWebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginH5Activity activity;

    LoginH5WebViewClient(LoginH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // When redirected, the patched Boolean result replaces the whole method, including the
        // currentUrl update.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect,
                false, 4822, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The url is recorded before the finishing check, so currentUrl holds the last requested
        // url even when nothing is loaded.
        activity.currentUrl = url;
        AppLogger.debug("url:" + url);
        // Every path returns true, which tells the WebView not to load the url itself. Loading
        // happens only through the explicit loadUrl below.
        if (activity.isFinishing()) {
            return true;
        }
        // Only handleLoginUrl gets the trimmed string. loadUrl below receives the url with any
        // leading or trailing whitespace kept.
        if (activity.handleLoginUrl(url.trim())) {
            return true;
        }
        view.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(view, url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 4823,
                new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
            return;
        }
        // The SSL error is left entirely to NBSWebViewClient's handling. This client adds nothing
        // of its own.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{webView, s, bitmap}, this, changeQuickRedirect, false, 4824,
                new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            // The redirected path still calls super, so the base class always sees the page start;
            // only the loading view update is skipped.
            super.onPageStarted(webView, s, bitmap);
            return;
        }
        super.onPageStarted(webView, s, bitmap);
        // Shown on each page start and hidden again in onPageFinished, so redirects show it once
        // per page.
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        if (PatchProxy.proxy(new Object[]{webView, s}, this, changeQuickRedirect, false, 4825, new Class[]{WebView.class, String.class}, Void.TYPE)
                .isSupported) {
            super.onPageFinished(webView, s);
            return;
        }

        super.onPageFinished(webView, s);
        // Hidden on each finish, including for pages whose start was handled through the redirect
        // path.
        activity.loadingView.setVisibility(View.GONE);
    }
}
