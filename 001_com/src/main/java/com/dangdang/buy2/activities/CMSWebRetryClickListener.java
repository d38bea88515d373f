/*
 * Retry handler for the CMS web page. It hides the view it was built with, then reloads. If the
 * activity has a url, that url is loaded in the web view. Otherwise the cached webInfo html is
 * rendered the same way CMSWebHandler does, or an error toast is shown when no webInfo was stored.
 * The html path depends on CMSWebHandler having stored webInfo first.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.webkit.WebView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CMSWebRetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CMSWebActivity activity;
    /**
     * The view hidden on retry, separate from the clicked view passed to onClick.
     */
    final View view;

    CMSWebRetryClickListener(CMSWebActivity cMSWebActivity, View view) {
        this.activity = cMSWebActivity;
        this.view = view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3628, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The stored view is hidden before any reload starts, even when no webInfo exists and only
        // a toast follows.
        this.view.setVisibility(View.GONE);
        // Without a URL the page is rendered from the loaded CMS html
        if (StringUtils.isEmpty(this.activity.url)) {
            if (this.activity.webInfo == null) {
                this.activity.showNetErrorToast();
            } else {
                this.activity.urlPrefix = this.activity.webInfo.page_name;
                this.activity.urlSuffix = this.activity.webInfo.html;
                WebView webView = this.activity.webView;
                String html = this.activity.urlSuffix;
                webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, "", html, "text/html", "utf-8", "");
                this.activity.titleView.setText(this.activity.urlPrefix);
                this.activity.setTitleInfo(this.activity.urlPrefix);
            }
        } else {
            WebView webView = this.activity.webView;
            String url = this.activity.url;
            // The url is loaded and the same call is passed on to the analytics helper.
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
