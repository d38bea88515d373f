/*
 * Shows a product page in a WebView, loading the link passed in the firenzeBuy extra. If the link
 * is empty or not a network link, the screen shows a toast and closes before any web view is set
 * up. The left title action closes the screen, and the right one does nothing.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;

public class FirenzeDetailsActivity extends NormalActivity {
    private Context   context;
    private WebView   detailWebView;            //商品详情webView
    ProgressBar       progressLoading;          //进度条
    private String    firenzeUrl        = "";   //webView链接

    @Override
    public void setTitleOperate(TitleOperateSide side) {
        switch (side) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firenze_details);
        setTitleInfo("商品详情");
        context = this;
        Bundle extras = getIntent().getExtras();
        firenzeUrl = extras.getString("firenzeBuy");
        // URLUtil.isNetworkUrl accepts http and https links, so other schemes, such as file links,
        // are turned away here.
        if (TextUtils.isEmpty(firenzeUrl) || !URLUtil.isNetworkUrl(firenzeUrl)) {
            ToastManager.showToast(context, "没有找到该地址").show();
            finish();
        } else {
            initWebview();
        }

    }

    /**
     * Must run only after the link passes the check, because it loads firenzeUrl right away. Both
     * clients get this activity, which lets them work with its views, such as progressLoading.
     */
    private void initWebview() {
        progressLoading = (ProgressBar) findViewById(R.id.loading);
        detailWebView = (WebView) findViewById(R.id.firenze_webview);
        WebSettings webSetting = detailWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setPluginsEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setAllowFileAccess(true);
        detailWebView.setWebViewClient(new FirenzeDetailsWebViewClient(this));
        detailWebView.setWebChromeClient(new FirenzeDetailsChromeClient(this));
        detailWebView.loadUrl(firenzeUrl);
    }
}
