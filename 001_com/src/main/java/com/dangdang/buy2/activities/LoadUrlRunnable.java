/*
 * Loads a stored URL into the activity's WebView when run and reports the same view and URL to the
 * analytics helper.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.WebView;

public final class LoadUrlRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BaseWebActivity activity;
    final String url;

    LoadUrlRunnable(BaseWebActivity baseWebActivity, String url) {
        this.activity = baseWebActivity;
        this.url = url;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3432, new Class[0], Void.TYPE).isSupported) {
            // Anything thrown while loading, including from a null webView, is caught and only
            // printed, so run does not fail there.
            try {
                WebView view = this.activity.webView;
                String url = this.url;
                view.loadUrl(url);
                // This is called only after loadUrl returns, so if loadUrl throws, the load is not
                // tracked.
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
