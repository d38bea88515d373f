/*
 * Shows one of two bundled agreement pages in a WebView, chosen by the "PID" intent extra.
 * onCreate configures the WebView first, then loadContract sets the title and loads an HTML file
 * from the app's assets. With any other PID, or none at all, nothing is loaded and this class sets
 * no title.
 */
package com.dangdang.loginplug.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 协议页面
 *
 */
@NBSInstrumented
public class ClauseWebActivity extends NormalActivity {

    /**
     * This is the same redirect hook as in the other activities: a supported redirect skips the
     * method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private WebView webView;

    private String pid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 35973, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause_web);
        // The extra may be null. TextUtils.isEmpty below guards against that before equals is
        // called.
        pid = getIntent().getStringExtra("PID");
        initWebView();
        // For example, "trade_contract" leads to loadContract(true), and "sns_contract" leads to
        // loadContract(false).
        if (!TextUtils.isEmpty(pid)) {
            if (pid.equals("sns_contract")) {
                loadContract(false);
            } else if (pid.equals("trade_contract")) {
                loadContract(true);
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The empty body means that setting a title operate side has no effect on this screen.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide operateSide) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载contract
     *
     * @param tipCoin 为 true 时加载交易协议，否则加载社区协议
     */
    private void loadContract(boolean tipCoin) {
        if (PatchProxy.proxy(new Object[]{tipCoin ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 35974, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true selects the trade_clause title string, and false selects community_clause.
        setTitleInfo(getString(tipCoin ? R.string.trade_clause : R.string.community_clause));
        String url = "file:///android_asset/" + (tipCoin ? "trade_contract.html" : "sns.html");
        webView.loadUrl(url);
        // The same URL is passed to the Sensors analytics helper for this WebView.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        // Zoom support is turned off here, after the load call and after initWebView has enabled
        // the built-in zoom controls.
        webView.getSettings().setSupportZoom(false);
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        webView = findViewById(R.id.web_clause);
        // The WebView is rendered with a software layer instead of hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        // Pages loaded from file URLs may not reach other file URLs or other origins through
        // scripts, and the WebView will not offer to save passwords.
        webSettings.setSavePassword(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        StringUtils.configureWebView(webView);
        ClauseWebViewClient webViewClient = new ClauseWebViewClient(this);
        // Since the field is declared as WebView, this test is false only when findViewById
        // returned null. Otherwise the client is set through NBSWebLoadInstrument.
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
