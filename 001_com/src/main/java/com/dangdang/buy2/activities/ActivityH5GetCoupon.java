/*
 * Shows a coupon web page for the product id passed in the "pid" extra. onCreate stores the extras
 * and prepares the WebView in initView. Only when pid is non-empty does it start a CmsInfoRequest
 * handled by CouponCallback. initWebView, reachable from outside through initWebViewFor, enables
 * JavaScript, attaches the chrome and page clients and loads whatever the url field holds. The
 * loading view found in initView is hidden through hideLoading, and back presses walk the WebView
 * history before leaving.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.CmsInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@NBSInstrumented
public class ActivityH5GetCoupon extends NormalActivity{
    String url = "";
    WebView webView;
    private View loadingView = null;
    Context context;
    private String pid = "";
    String lotteryId = "";
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,patchRedirect,false,3085,new Class[]{Bundle.class},Void.TYPE).isSupported){
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_get_coupon);
        // context must be set before getH5CouponInfo, which passes it to the request.
        context = this;
        initView();
        pid = getIntent().getStringExtra("pid");
        lotteryId = getIntent().getStringExtra("lottery_id");
        // Without a pid no request is made, and nothing in onCreate loads the WebView.
        if (!TextUtils.isEmpty(pid)) {
            getH5CouponInfo(pid);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setTitleOperate(TitleOperateSide left) {

    }

    private void initView() {
        if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,3086,new Class[0],Void.TYPE).isSupported){
            return;
        }

        loadingView = findViewById(R.id.normal_loading);

        webView = (WebView) findViewById(R.id.get_coupon_h5);
        // The three settings below run after the shared setup, so their values are the ones kept:
        // no saved passwords and no access from file URLs to other files or origins.
        StringUtils.setupWebView(webView);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    private void getH5CouponInfo(String pid) {
        if (PatchProxy.proxy(new Object[]{pid}, this, patchRedirect, false, 3087, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        CmsInfoRequest request = new CmsInfoRequest(context, pid);
        request.asyncRequest(new CouponCallback(this, request));
    }

    /**
     * Must run after initView, because it reuses webView. It loads url as it stands at call time,
     * so url has to be assigned before this runs.
     */
    void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebSettings settings = webView.getSettings();
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new CouponChromeClient(this));
        CouponWebViewClient webViewClient = new CouponWebViewClient(this);
        // webView is typed as WebView, so for any non-null view this test is true and the client
        // is installed through NBSWebLoadInstrument.
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        }
        webView.loadUrl(url);
        // The analytics helper is given the same url right after the real load.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    static void initWebViewFor(ActivityH5GetCoupon activity) {
        activity.initWebView();
    }

    /**
     * Needs initView to have run first; before that, loadingView is null.
     */
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyCode, event}, this, patchRedirect, false, 3090, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Back goes to the previous page in the WebView while there is one. Only on the first page
        // does the activity's default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
        // Adds nothing of its own: unless PatchProxy supplies a result, the event goes straight to
        // the default dispatch.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event},this,patchRedirect,false,3091,new Class[]{KeyEvent.class},Boolean.TYPE);
        if(proxy.isSupported){
            return ((Boolean) proxy.result).booleanValue();
        }

        return super.dispatchKeyEvent(event);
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
