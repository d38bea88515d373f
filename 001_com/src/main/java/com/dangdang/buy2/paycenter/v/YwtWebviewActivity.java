/*
 * Web screen that shows an HTML string passed in the intent under the key "YwtWebviewActivity" and
 * reports a payment outcome when the user leaves. onCreate sets the title, turns JavaScript on and
 * caching off, and attaches a PayOkWebViewClient before loading the string as markup. On back,
 * onBackPressed posts event 102 to PayResultNotifier. The value is 200 if the current URL contains
 * "MB_EUserP_PayOK" and -1 otherwise.
 */
package com.dangdang.buy2.paycenter.v;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.event.PayResultNotifier;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@NBSInstrumented
public class YwtWebviewActivity extends NormalActivity {

    WebView webView;
    private ImageView backButton;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Despite the name, this holds markup that is loaded as page content, not as a URL.
     */
    private String payUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 20727, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user);
        this.payUrl = getIntent().getStringExtra("YwtWebviewActivity");
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20728, new Class[0], Void.TYPE).isSupported) {
            setTitleInfo("\u4e00\u7f51\u901a\u652f\u4ed8");
            webView = (WebView) findViewById(R.id.webView);
            CommonUtils.setupWebView(webView);
            this.backButton = (ImageView) findViewById(R.id.normal_title_back);
            WebSettings webSettings = this.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSavePassword(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccess(true);
            // Mode 2 is WebSettings.LOAD_NO_CACHE, so loads skip the cache.
            webSettings.setCacheMode(2);
            webSettings.setSupportMultipleWindows(true);
            WebView webView2 = this.webView;
            PayOkWebViewClient payOkWebViewClient = new PayOkWebViewClient(this);
            // A non-null WebView always takes the else branch, which hands the client to
            // NBSWebLoadInstrument.
            if (!(webView2 instanceof WebView)) {
                webView2.setWebViewClient(payOkWebViewClient);
            } else {
                NBSWebLoadInstrument.setWebViewClient(webView2, payOkWebViewClient);
            }

            this.backButton.setOnClickListener(new BackClickListener(this));
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20730, new Class[0], Void.TYPE).isSupported) {
            WebView webView2 = this.webView;
            // A null extra becomes an empty page rather than a null passed to the WebView.
            String html = StringUtils.nullToEmpty(this.payUrl);
            // Both the base URL and the history URL are null. The same arguments also go to the
            // SensorsData helper below.
            webView2.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView2, null, html, "text/html", "UTF-8", null);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Left empty, so calls to it do nothing on this screen.
     */
    @Override
    public void setTitleOperate(TitleOperateSide left) {
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20729, new Class[0], Void.TYPE).isSupported) {
            // Without a WebView, the result is reported as -1.
            if (this.webView == null) {
                PayResultNotifier.getInstance().post(102, Integer.valueOf(-1));
            } else if (StringUtils.nullToEmpty(this.webView.getUrl()).contains("MB_EUserP_PayOK")) {
                PayResultNotifier.getInstance().post(102, Integer.valueOf(200));
            } else {
                PayResultNotifier.getInstance().post(102, Integer.valueOf(-1));
            }
            // The result is posted before super.onBackPressed, so listeners get it before the
            // activity finishes. A patch that handles this method skips both.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides only add NBS instrumentation around the super call.
     */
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
