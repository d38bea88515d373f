/*
 * Deprecated base activity for pages hosted in a WebView. setupWebSettings turns on script,
 * storage and file access and turns off caching for webView. The back key steps through the
 * WebView's history before it leaves the activity.
 */
package com.dangdang.buy2.base;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * h5容器的基础类
 */
@Deprecated
public abstract class BaseWebActivity extends NormalActivity {
    /**
     * Must be assigned before setupWebSettings is called or back is pressed, because both methods
     * call it directly.
     */
    public WebView webView;


    /**
     * webview参数设置
     */
    public final void setupWebSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        android.webkit.WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);// tell WebView that the HTML contains a viewport
        webSettings.setSavePassword(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webView.requestFocusFromTouch();
        // LOAD_NO_CACHE makes every load go to the network and ignore the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back steps through the page history first; only when no history is left does the
        // activity handle back.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
