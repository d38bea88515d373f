/*
 * Shows a bundled information page from the assets in a WebView under a TopTitleBar, whose events
 * go to SecretInfoBarListener. onDestroy releases the WebView.
 */
package com.dangdang.loginplug.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.view.TopTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 信息保密说明页面
 *
 */
public class DDLiveSecretInfoActivity extends Activity {

    public static ChangeQuickRedirect patchRedirect;

    private WebView webView;

    private TopTitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 35977, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddlive_secret_info);
        webView = findViewById(R.id.web_view);
        // Saved passwords are disabled, and file-URL pages are blocked from reading other files or
        // origins, before the asset page is loaded.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        StringUtils.configureWebView(webView);
        titleBar = findViewById(R.id.ttb_layout);
        webView.loadUrl("file:////android_asset/ddlive_secret_info.html");
        SensorsDataAutoTrackHelper.loadUrl2(webView, "file:////android_asset/ddlive_secret_info.html");
        webView.getSettings().setJavaScriptEnabled(false);
        // The listener is given this activity.
        titleBar.setListener(new SecretInfoBarListener(this));

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35978, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Clearing the field after destroy() prevents any later code here from using the destroyed
        // WebView.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }


}
