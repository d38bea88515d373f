/*
 * Handler that turns CMS loading results into screen updates. Message 101 reads the theme from
 * cmsInfoRequest, copies page_name and html into urlPrefix and urlSuffix, loads that html into the
 * web view and sets the title. Message 102 closes the activity. A missing theme shows an error
 * toast and queues 102 after 500 ms; a theme with no webInfo only shows the toast and leaves the
 * page open.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.dangdang.model.ThemeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Message 101 is the code CMSWebHandler treats as the CMS data having arrived.
 */
public final class CMSWebHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CMSWebActivity activity;

    CMSWebHandler(CMSWebActivity cMSWebActivity) {
        this.activity = cMSWebActivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 3625, new Class[]{Message.class}, Void.TYPE).isSupported) {
            switch (message.what) {
                case 101:
                    ThemeInfo themeInfo = this.activity.cmsInfoRequest.getTheme();
                    if (themeInfo == null) {
                        // Nothing to show: close the page shortly
                        this.activity.showNetErrorToast();
                        this.activity.handler.sendEmptyMessageDelayed(102, 500);
                        break;
                    }
                    // webInfo is kept on the activity so CMSWebRetryClickListener can render it
                    // again later.
                    this.activity.webInfo = themeInfo.webInfo;
                    if (this.activity.webInfo == null) {
                        this.activity.showNetErrorToast();
                        break;
                    }
                    this.activity.urlPrefix = this.activity.webInfo.page_name;
                    this.activity.urlSuffix = this.activity.webInfo.html;
                    WebView closeWebView = this.activity.webView;
                    String html = this.activity.urlSuffix;
                    // The html is loaded as inline data rather than fetched by URL, and the next
                    // line passes the same arguments to the analytics helper.
                    closeWebView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
                    SensorsDataAutoTrackHelper.loadDataWithBaseURL2(closeWebView, "", html, "text/html", "utf-8", "");
                    this.activity.titleView.setText(this.activity.urlPrefix);
                    this.activity.setTitleInfo(this.activity.urlPrefix);
                    break;
                case 102:
                    this.activity.finish();
                    break;
            }
            // super.handleMessage runs for every message code once the patch check passes.
            super.handleMessage(message);
        }
    }
}
