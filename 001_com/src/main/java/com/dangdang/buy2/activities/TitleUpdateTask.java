/*
 * Posted to the UI thread by WebActivityClient.onPageFinished, this task copies the WebView's
 * current page title into the activity's title bar, but only when titleStyle is "1".
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleUpdateTask implements Runnable {
    public static ChangeQuickRedirect redirectTarget;
    final WebActivityClient webClient;

    TitleUpdateTask(WebActivityClient webClient) {
        this.webClient = webClient;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 6902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Comparing from the literal side means a null titleStyle simply skips the update.
        if ("1".equals(webClient.activity.titleStyle)) {
            webClient.activity.setTitleInfo(webClient.activity.webView.getTitle());
        }
    }
}
