/*
 * Shows a payment page, given as an HTML string, in a WebView and reports its outcome to
 * PayCenterManager when the user leaves. onCreate reads the HTML from the intent, initView
 * configures the WebView, its client and the back button, and initData then loads the HTML. On
 * back press, the current URL decides whether event 102 carries 200 or -1.
 */
package com.dangdang.buy2.paycenter.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.event.PayCenterManager;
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

@NBSInstrumented
public class YwtWebviewActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    WebView webView;
    private String htmlContent;
    private ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17415, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user);
        // The extra is keyed by the class name string. A missing extra becomes an empty page in
        // initData.
        htmlContent = getIntent().getStringExtra("YwtWebviewActivity");
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Left empty, so this activity takes no action for the title side it is given.
     */
    @Override
    public void setTitleOperate(TitleOperateSide side) {

    }

    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17416, new Class[0], Void.TYPE).isSupported) {
            setTitleInfo("一网通支付");
            webView = (WebView) findViewById(R.id.webView);
            // JavaScript interfaces are removed before JavaScript is enabled below.
            CommonUtils.removeJsInterfaces(webView);
            backButton = (ImageView) findViewById(R.id.normal_title_back);
            WebSettings webSettings = webView.getSettings();
            // JavaScript and pop-up windows are allowed for the page. File URLs may not reach
            // other files or origins, but plain file access stays on, and nothing is cached.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSavePassword(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setSupportMultipleWindows(true);
            WebView webView1 = webView;
            YwtPayWebViewClient webview = new YwtPayWebViewClient(this);
            // webView1 is typed as WebView, so this check passes for any non-null view and the
            // client is set through NBSWebLoadInstrument.
            if (webView1 instanceof WebView) {
                NBSWebLoadInstrument.setWebViewClient(webView1, webview);
            } else {
                webView1.setWebViewClient(webview);
            }


            // The title back button gets a YwtPayConfirmListener bound to this activity.
            backButton.setOnClickListener(new YwtPayConfirmListener(this));
        }


    }

    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17418, new Class[0], Void.TYPE).isSupported) {
            // With a null base URL, the HTML is loaded as data. A null htmlContent becomes an
            // empty document.
            webView.loadDataWithBaseURL(null, StringUtils.nullToEmpty(htmlContent), "text/html", "UTF-8", null);
        }

    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each back press that reaches this point sends one event 102. It carries 200 when the
        // current URL contains MB_EUserP_PayOK, and -1 otherwise, including when there is no page
        // or no WebView.
        if (webView != null) {
            if (webView.getUrl() != null && webView.getUrl().contains("MB_EUserP_PayOK")) {
                PayCenterManager.getInstance().notifyPayEvent(102, Integer.valueOf(200));
            } else {
                PayCenterManager.getInstance().notifyPayEvent(102, Integer.valueOf(-1));
            }
        } else {
            PayCenterManager.getInstance().notifyPayEvent(102, Integer.valueOf(-1));

        }
        // The event is sent before the superclass handles the back press, so listeners receive the
        // result first.
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
