/*
 * Runnable that loads a captured url into a LoginH5Activity's webView and reports the load to
 * Sensors Data.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class LoginH5LoadUrlTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginH5Activity activity;
    /**
     * Fixed when the task is built. Each run loads this same url.
     */
    final String url;

    LoginH5LoadUrlTask(LoginH5Activity activity, String str) {
        this.activity = activity;
        this.url = str;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4830, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The webView is read when the task runs, so the task must run after it exists and on the
        // thread WebView calls require.
        activity.webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(activity.webView, url);
    }
}
