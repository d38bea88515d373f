package com.dangdang.buy2.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of TestWebActivity: a page's title becomes the screen's title once the page has
 * loaded.
 */
final class TitleLoadingWebViewClient extends WebViewClient {
    final TestWebActivity activity;

    TitleLoadingWebViewClient(TestWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view.getTitle() != null) {
            activity.setTitle(view.getTitle());
        }
    }
}
