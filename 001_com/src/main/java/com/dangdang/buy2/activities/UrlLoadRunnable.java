/*
 * Runnable that loads a URL into the web activity's WebView.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UrlLoadRunnable implements Runnable {
    final BaseWebActivity activity;
    final String url;

    UrlLoadRunnable(BaseWebActivity activity2, String s) {
        activity = activity2;
        url = s;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any Throwable from loadUrl is printed and swallowed, so a failed load ends the run
        // quietly instead of propagating to the thread that executes it.
        try {
            activity.webView.loadUrl(url);
            return;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
