/*
 * Passes the WebView's loading progress, from 0 to 100, to the activity's progressLoading bar.
 */
package com.dangdang.buy2.activities;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Moves the details page's loading bar with the page's progress.
 */
final class FirenzeDetailsChromeClient extends WebChromeClient {
    final FirenzeDetailsActivity activity;

    FirenzeDetailsChromeClient(FirenzeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // If progressLoading is null, progress updates are skipped.
        if (activity.progressLoading != null) {
            activity.progressLoading.setProgress(newProgress);
        }
    }
}
