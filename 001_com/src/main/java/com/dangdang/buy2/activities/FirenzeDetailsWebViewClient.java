/*
 * Set on the details WebView together with FirenzeDetailsChromeClient, which moves the same bar
 * while this class shows and hides it.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the product page's links inside the details view and shows the loading bar while a page loads.
 */
final class FirenzeDetailsWebViewClient extends WebViewClient {
    final FirenzeDetailsActivity activity;

    FirenzeDetailsWebViewClient(FirenzeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is loaded in the same WebView, and returning true tells the WebView the URL
        // was handled, so no other app is asked to open it.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The bar shows at each page start and hides at each page finish; both steps are skipped
        // while progressLoading is null.
        if (activity.progressLoading != null) {
            activity.progressLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.progressLoading != null) {
            activity.progressLoading.setVisibility(View.GONE);
        }
    }
}
