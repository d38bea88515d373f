package com.dangdang.discovery.biz;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * webview
 */
@NBSInstrumented
public class WebViewActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 30209, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The setup block runs before the loading block below, because the loading block needs
        // webView assigned and its settings in place.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30210, new Class[0], Void.TYPE).isSupported) {
            bindHeaderViews();
            webView = (WebView) findViewById(R.id.webview);
            // Software layer and wide-viewport overview mode; zoom support is off even though
            // built-in zoom controls are enabled, and saved passwords and file-URL cross access
            // are turned off.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.setVerticalScrollbarOverlay(true);
            webView.getSettings().setSavePassword(false);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(false);
            UrlLoadingClient client = new UrlLoadingClient();
            // webView is declared as WebView, so for a non-null view the instrumented setter
            // NBSWebLoadInstrument.setWebViewClient is the branch that runs.
            if (!(webView instanceof WebView)) {
                webView.setWebViewClient(client);
            } else {
                NBSWebLoadInstrument.setWebViewClient(webView, client);
            }
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            StringUtils.clearWebView(webView);
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30211, new Class[0], Void.TYPE).isSupported) {
            String url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url) && url.startsWith("file://")) {
                webView.getSettings().setJavaScriptEnabled(false);
            } else {
                webView.getSettings().setJavaScriptEnabled(true);
            }
            webView.loadUrl(url);
            // Each load is also reported to the analytics helper with the same URL.
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @NBSInstrumented
    private final class UrlLoadingClient extends NBSWebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        private UrlLoadingClient() {
        }

        @SuppressWarnings("deprecation")
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            PatchProxyResult result = PatchProxy.proxy(new Object[] { view, url }, this, changeQuickRedirect, false, 30213,
                new Class[] { WebView.class, String.class }, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        PatchProxyResult result = PatchProxy.proxy(new Object[] { keyCode, event }, this, changeQuickRedirect, false, 30212, new Class[] { int.class, KeyEvent.class },
            boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Back steps through the WebView's history while it has any; otherwise the superclass
        // handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
    
}
