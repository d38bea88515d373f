/*
 * Copies the title of the page now in the activity's web view into the activity's title;
 * WebActivityUrlClient.onPageFinished posts it with runOnUiThread, so the view is read on the UI
 * thread.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sets the activity title from the title of the loaded page.
 */
public final class SetTitleRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    SetTitleRunnable(WebActivityUrlClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5835, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        client.activity.setTitleInfo(client.activity.webView.getTitle());
    }

    final WebActivityUrlClient client;
}
