/*
 * WebChromeClient tied to its activity that overrides no callbacks, so all chrome behavior is the
 * platform default.
 */
package com.dangdang.buy2.activities;

import android.webkit.WebChromeClient;

public final class CaiPiaoChromeClient extends WebChromeClient {
    final CaiPiaoActivity activity;

    CaiPiaoChromeClient(CaiPiaoActivity caiPiaoActivity) {
        this.activity = caiPiaoActivity;
    }
}
