/*
 * Runs when the rule request finishes and, if it produced HTML, shows that markup in the new-user
 * activity's WebView. An empty or null rule leaves the page as it was.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.webkit.WebView;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FirstProRuleRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Html加载回调
 */
public final class HtmlLoadCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewUserActivity activity;
    final FirstProRuleRequest htmlSource;

    HtmlLoadCallback(final NewUserActivity activity, final FirstProRuleRequest htmlSource) {
        this.activity = activity;
        this.htmlSource = htmlSource;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String html = htmlSource.getRule();
        if (!TextUtils.isEmpty(html)) {
            WebView webView = activity.webView;
            // A null base URL and null history URL load the string as a standalone UTF-8 HTML
            // page. The next line repeats the same arguments to the analytics helper so the load
            // is recorded.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, html, "text/html", "UTF-8", null);
        }
    }
}
