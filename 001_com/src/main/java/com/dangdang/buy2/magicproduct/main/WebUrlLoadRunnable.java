/*
 * A deferred load of a fixed URL into a captured MagicTencentX5WebView. It keeps the activity, the
 * view and the URL until it runs.
 */
package com.dangdang.buy2.magicproduct.main;

import com.dangdang.buy2.magicproduct.widget.MagicTencentX5WebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WebUrlLoadRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductActivity activity;
    final String url;
    final MagicTencentX5WebView webView;

    WebUrlLoadRunnable(MagicProductActivity magicProductActivity, MagicTencentX5WebView magicTencentX5WebView, String str) {
        this.activity = magicProductActivity;
        this.webView = magicTencentX5WebView;
        this.url = str;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16006, new Class[0], Void.TYPE).isSupported) {
            // Any Throwable from loadUrl, errors included, is printed and swallowed. A failed load
            // therefore never reaches the looper or thread that runs this.
            try {
                this.webView.loadUrl(this.url);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
