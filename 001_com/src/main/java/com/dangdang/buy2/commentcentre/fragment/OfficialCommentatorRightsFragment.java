/*
 * Bottom sheet that shows a web page in a com.tencent.smtt WebView above a write-reviews button
 * and a close button. initView looks up the three views in rootView, and initData must run after
 * it because it uses them. initData configures the WebView in initSetting, loads the page, reports
 * the load to SensorsDataAutoTrackHelper and wires both buttons to their listeners. initBundle
 * ignores its argument.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 官方点评师特权详情
 */

public class OfficialCommentatorRightsFragment extends BaseBottomSheetDialogFragment {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Found in initView and used by initData and initSetting, so both depend on initView having
     * run first.
     */
    private WebView webView;
    private TextView writeReviewsView;
    private EasyTextView closeView;

    @Override
    public void initBundle(Bundle bundle) {

    }
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        webView = (WebView) rootView.findViewById(R.id.webview);
        writeReviewsView = (TextView) rootView.findViewById(R.id.write_quality_reviews);
        closeView = (EasyTextView) rootView.findViewById(R.id.tv_dialog_close);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Settings are applied before loadUrl, so the first load already uses them.
        initSetting();
        webView.loadUrl("https://www.baidu.com");
        // The same URL goes to the tracking helper right after the WebView starts loading it.
        SensorsDataAutoTrackHelper.loadUrl2(webView, "https://www.baidu.com");
        // Each button gets a listener object that holds this fragment.
        writeReviewsView.setOnClickListener(new OfficialRightsDismissListener(this));
        closeView.setOnClickListener(new OfficialRightsCloseListener(this));
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_official_commentator_rights;
    }

    private void initSetting() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Plain file access is on, but pages loaded from file URLs may read neither other files
        // nor other origins.
        webSettings.setAllowFileAccess(true);
        // Uses a cached copy even if it is stale, and goes to the network only when no cached copy
        // exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocusFromTouch();
        // Removes any JavaScript interfaces registered under these three names before the bridge
        // below is added.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        NBSWebChromeX5Client.addWebViewBridge(webView);
    }
}
