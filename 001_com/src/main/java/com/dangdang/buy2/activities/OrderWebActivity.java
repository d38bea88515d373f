/*
 * Shows a web page in the com.tencent.smtt WebView, with a progress bar and an optional title bar,
 * taking the url, title visibility and page id from the intent. onCreate reads the extras, gets an
 * OkHttpClient from WebCacheClient, installs the chrome and view clients, adds a suffix to the
 * user agent and only then loads the url, so the first request already passes through the
 * interceptors. Resource requests go to a new WebResourceLoader built on that client; when it
 * throws, null is returned and the WebView fetches the resource itself. A new intent reloads with
 * its own extras and can clear the back history once the new page finishes, and onDestroy cancels
 * the client's calls.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.dangdang.business.praise.BaseJsonRequest;
import com.dangdang.business.product.request.UserInfoRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.service.DownloadDDReaderService;
import com.dangdang.buy2.widget.webresource.TbsResponseWrapper;
import com.dangdang.buy2.widget.webresource.WebResourceLoader;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.WebCacheClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import okhttp3.OkHttpClient;

@NBSInstrumented
public class OrderWebActivity extends BaseWebActivity {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 页面加载进度
     */
    ProgressBar progressBar;
    /**
     * Page to load, from the "url" extra on create and on each new intent.
     */
    private String url;
    private boolean showTitle = true;
    private String actionName;
    String extraTag;
    private OkHttpClient httpClient;
    /**
     * Set by onNewIntent when the "clearWeb" extra is a non-empty string; read and reset in
     * onPageFinished.
     */
    boolean clearWeb = false;
    /**
     * -1 means no page id was sent, and setPageId is then not called.
     */
    private int pageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the proxy check so both exit paths reach activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy
                .proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4730, new Class[]{Bundle.class},
                        Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_web);
        initView();
        initData();
        // showTitle comes from initData, so the extras must be read before this point.
        if (showTitle) {
            setTitleBarVisibility(View.VISIBLE);
        } else {
            setTitleBarVisibility(View.GONE);
        }
        setTitleInfo("");
        // The client must exist before any page loads, because every interception builds its
        // loader on it.
        httpClient = WebCacheClient.getInstance().getHttpClient(mContext);
        initWebView();
        setListeners();
        String origUA = webView.getSettings().getUserAgentString();
        // The original user agent is kept and ";exampleshop-android/" plus the app's version name
        // is appended.
        webView.getSettings().setUserAgentString(origUA + ";exampleshop-android/" + CommonUtils.getVersionName(mContext));
        webView.loadUrl(url);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4733, new Class[0], Void.TYPE).isSupported) {
            // webView is assigned here, before initWebView and setListeners use it.
            webView = (WebView) findViewById(R.id.wv_web);
            progressBar = (ProgressBar) findViewById(R.id.web_progress);
        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4732, new Class[0], Void.TYPE).isSupported) {
            url = getIntent().getStringExtra("url");
            actionName = getIntent().getStringExtra("action_webview");
            // The title bar is shown unless the intent sets is_show_title to false.
            showTitle = getIntent().getBooleanExtra("is_show_title", true);
            pageId = getIntent().getIntExtra("page_id", -1);
            if (pageId != -1) {
                setPageId(pageId);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 4736, new Class[]{Intent.class},
                Void.TYPE).isSupported) {
            super.onNewIntent(intent);
            url = intent.getStringExtra("url");
            actionName = intent.getStringExtra("action_webview");
            showTitle = intent.getBooleanExtra("is_show_title", true);
            // Unlike onCreate, this path leaves the user agent and the clients alone; those set in
            // onCreate stay in effect.
            setTitleBarVisibility(showTitle ? View.VISIBLE : View.GONE);
            pageId = intent.getIntExtra("page_id", -1);
            if (pageId != -1) {
                setPageId(pageId);
            }
            webView.loadUrl(url);
            // The flag is set after loadUrl, yet onPageFinished still sees it, since the page
            // finishes later on the main thread, after this method has returned.
            if (!StringUtils.isNullOrEmpty(intent.getStringExtra("clearWeb"))) {
                clearWeb = true;
            } else {
                clearWeb = false;
            }
        }
    }

    private void setListeners() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4731, new Class[0], Void.TYPE).isSupported) {
            webView.setWebChromeClient(new OrderWebChromeClient());
            webView.setWebViewClient(new OrderWebViewClient());
        }
    }

    private void toPayCenter(String payFlag, String payOther) {
        if (!PatchProxy.proxy(new Object[]{payFlag, payOther}, this, patchRedirect, false, 4734,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this, DDPayCenterActivity.class);
            intent.putExtra("pay_center_flag", payFlag);
            intent.putExtra("PAY_CENTER_OTHER", payOther);
            // Passes the settle page's class name as the finish flag and marks the payment as
            // coming from neither detail nor settle; this activity finishes once the pay center is
            // started.
            intent.putExtra("pay_center_finish_flag", SettleH5Activity.class.getName());
            intent.putExtra("isFromDetailForPayCenter", false);
            intent.putExtra("isFromSettle", false);
            PayUrlBuilder.startPayCenter(this, intent);
            finish();
        }
    }

    private void downloadReader() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4735, new Class[0], Void.TYPE).isSupported) {
            try {
                // Any Throwable, a failed cast of mContext included, ends in a toast that points
                // the user to the app store.
                DownloadDDReaderService.startDownload((NormalActivity) mContext,
                        "https://cdn.example/apk/reader_app.apk", "");
            } catch (Throwable e) {
                ToastManager.getInstance(mContext).show("请前往应用商店下载示例书屋");
            }
        }
    }

    private WebResourceResponse interceptRequest(WebView view, String urlString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, urlString}, this, patchRedirect, false, 4737,
                new Class[]{WebView.class, String.class}, WebResourceResponse.class);
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        }
        try {
            // A new loader is built for each request; this overload has no request headers and
            // passes null.
            WebResourceLoader resourceLoader = new WebResourceLoader(mContext, httpClient, urlString);
            return TbsResponseWrapper.wrap(resourceLoader.interceptRequest(urlString, null));
        } catch (Throwable e) {
            return null;
        }
    }

    private WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, request}, this, patchRedirect, false, 4738,
                new Class[]{WebView.class, WebResourceRequest.class}, WebResourceResponse.class);
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        }
        // A null request, or any Throwable while loading, returns null so the WebView loads the
        // resource on its own.
        if (request != null) {
            try {
                String urlString = request.getUrl().toString();
                WebResourceLoader resourceLoader = new WebResourceLoader(mContext, httpClient, urlString);
                return TbsResponseWrapper.wrap(
                        resourceLoader.interceptRequest(urlString, request.getRequestHeaders()));
            } catch (Throwable e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4739, new Class[0], Void.TYPE).isSupported) {
            // After super, queued and running calls on the client's dispatcher are cancelled, so
            // no responses arrive after destroy.
            super.onDestroy();
            if (httpClient != null && httpClient.dispatcher() != null) {
                httpClient.dispatcher().cancelAll();
            }
        }
    }

    private class OrderWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            //设置进度条
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                progressBar.setProgress(newProgress);//设置进度值
            }
        }
    }

    private class OrderWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 由新的Intent要求时清除之前的浏览记录
            if (clearWeb) {
                view.clearHistory();
                clearWeb = false;
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return interceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return interceptRequest(view, url);
        }
    }

    @Override
    public final <T extends View> T findTitleRightView() {
        // The base class gets its title-right view from this id.
        return findViewById(R.id.normal_title_right_h5_icon);
    }

    @Override
    public final BaseJsonRequest getRefreshRequest() {
        // The refresh request this screen hands to the base class is a UserInfoRequest.
        return new UserInfoRequest(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is reported to instrumentation before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The instrumentation calls bracket each lifecycle call; onStart and onStop report to the
        // application state monitor.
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
