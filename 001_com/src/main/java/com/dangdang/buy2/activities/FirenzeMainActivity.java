/*
 * Hosts a web page in a WebView and turns the links it tries to open into native actions.
 * loadFirenzePage builds the page address from the H5 host and the request's base query, then
 * loads it with an optional fragment. FirenzeWebViewClient catches every navigation and routes it
 * in one of four ways: it closes the screen, starts login, records a purchase and opens checkout,
 * or hands the link to UrlDispatcher. A fragment saved before login is reloaded once login returns
 * RESULT_OK, so the page reopens where the user left it.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DDApplication;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.FirenzePurchaseRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FirenzeMainActivity extends NormalActivity {
    private Context context;
    private WebView webView;
    private String url;
    private String pendingFragment;
    ProgressBar loadingBar;
    DDApplication app;

    public FirenzeMainActivity() {
        this.url = "";
        this.pendingFragment = "";
    }

    /**
     * Rebuilds the base address on every call and appends params only to the loaded URL, not to
     * the stored one.
     */
    private void loadFirenzePage(String params) {
        ApiRequest request = new ApiRequest(this);
        this.app = (DDApplication) getApplicationContext();
        // The stored url excludes params so that onNewIntent can append its own "#addlist"
        // fragment without one stacking on another.
        this.url = "http://" + this.app.getH5MobileHost() + "/firenze.php?" + request.fetchBaseUrl();
        this.webView.loadUrl(this.url + params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16: returning from the login page
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            loadFirenzePage(this.pendingFragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firenze);
        this.context = this;
        this.loadingBar = (ProgressBar) findViewById(R.id.loading);
        this.webView = (WebView) findViewById(R.id.firenze_webview);
        // JavaScript, pop-up windows and multiple windows are enabled, and caching is turned off
        // so each load fetches the page from the server.
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginsEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        this.webView.requestFocusFromTouch();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportMultipleWindows(true);
        this.webView.setWebChromeClient(new FirenzeMainChromeClient(this));
        this.webView.setWebViewClient(new FirenzeWebViewClient());
        // pendingFragment is still empty here, so the first load opens the page without a
        // fragment.
        loadFirenzePage(this.pendingFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and only finishes the activity when there
        // is no page to go back to; other keys use the default handling.
        if (this.webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            this.webView.goBack();
            return false;
        } else if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            finish();
            return true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Relies on url having been set by loadFirenzePage in onCreate; before that it is the
        // empty string from the constructor.
        this.webView.loadUrl(this.url + "#addlist");
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {
    }

    /**
     * Returns true for every URL, so the WebView never follows a link itself; empty URLs are
     * simply dropped.
     */
    final class FirenzeWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("back://")) {
                    FirenzeMainActivity.this.finish();
                } else if (url.startsWith("login://")) {
                    String[] tempArr = url.split("#");
                    if (tempArr.length > 1) {
                        FirenzeMainActivity.this.pendingFragment = "#" + tempArr[1];
                    }
                    UrlDispatcher.getInstance().resolveAction(FirenzeMainActivity.this.context, "login://").startForResult(16);
                } else if (url.contains("firenze_buy://")) {
                    int pidStart = url.indexOf("p_id=");
                    int pidEnd = url.indexOf("&", pidStart);
                    if (pidEnd < 0) {
                        pidEnd = url.length();
                    }
                    String productId = url.substring("p_id=".length() + pidStart, pidEnd);
                    new FirenzePurchaseRequest(FirenzeMainActivity.this.context, productId).execute(null, false);
                    // Everything after "p_url=" is taken up to the end of the URL, so p_url must
                    // be the last parameter; it is then URL-decoded, and if decoding fails the
                    // encoded text is kept.
                    String purchaseUrl = url.substring("p_url=".length() + url.indexOf("p_url="));
                    try {
                        purchaseUrl = URLDecoder.decode(purchaseUrl, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The purchase request and the checkout navigation both start here, one after
                    // the other.
                    UrlDispatcher.getInstance().resolveAction(FirenzeMainActivity.this.context, url).startWith("firenze_buy://" + purchaseUrl);
                } else {
                    UrlDispatcher.getInstance().resolveAction(FirenzeMainActivity.this.context, url).start();
                }
            }
            return true;
        }
    }
}
