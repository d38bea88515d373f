package com.dangdang.buy2.activities;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the shop stocking page's loading bar while the page loads and hides it when it is done.
 */
final class FirenzeMainChromeClient extends WebChromeClient {
    final FirenzeMainActivity activity;

    FirenzeMainChromeClient(FirenzeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity.loadingBar != null) {
            activity.loadingBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}
