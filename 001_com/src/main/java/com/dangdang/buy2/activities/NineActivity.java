package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.net.URLDecoder;

@Deprecated
@NBSInstrumented
public class NineActivity extends NormalActivity implements View.OnClickListener
{

    private static final String TAG = "NineActivity";

    /**
     * Filled from the "PID" extra; getStringExtra gives null when the extra is absent, and
     * StringBuffer.append then writes "page_id=null".
     */
    public String   mPageId     = "";

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private ImageView mBackImg;
    private String  mProductUrl = "";

    /**
     * Robust hook: when PatchProxy reports isSupported for a method, the patch's result replaces
     * that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4288, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The create-end instrumentation still runs on the patched path, so the trace opened
            // above is closed.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_9k9);
        // init must run before loadWebView because it assigns mWebView, and initData must run
        // before it because the URL reads mPageId.
        setPageId(1700);
        init();
        initData();
        loadWebView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Left empty, so no title operations are added.
     */
    @Override
    public void setTitleOperate(TitleOperateSide titlePosition)
    {
    }

    /**
     * 初始化ui.
     * 
     */
    private void init()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4290, new Class[0], Void.TYPE).isSupported) return;
        mBackImg = (ImageView) findViewById(R.id.back_img);
        mBackImg.setOnClickListener(this);
        mWebView = (WebView) findViewById(R.id._9k9_webview);
        // Must follow the findViewById above, since setWebviewAttribute dereferences mWebView.
        setWebviewAttribute();
        mProgressBar = (ProgressBar) findViewById(R.id.loading);
    }

    private void initData()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4291, new Class[0], Void.TYPE).isSupported) return;
        Intent intent = getIntent();
        if (intent != null)
        {
            mPageId = intent.getStringExtra("PID");
            DebugLog.info("mPageId->" + mPageId);
        }
    }

    /**
     * 加载页面
     * 
     */
    private void loadWebView()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4292, new Class[0], Void.TYPE).isSupported) return;
        ApiRequest request = new ApiRequest(NineActivity.this);
        StringBuffer url = new StringBuffer(getBaseUrl());
        url.append("?");
        url.append(request.fetchBaseUrl());
        url.append("&page_id=");
        url.append(mPageId);
        
        DebugLog.info("9k9 url-->" + url);
        mWebView.loadUrl(url.toString());
    }

    /**
     * 设置webview属性.
     */
    private void setWebviewAttribute()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4293, new Class[0], Void.TYPE).isSupported) return;
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        String ua = settings.getUserAgentString();
        DebugLog.info("9k9 user agent->" + ua);
        // Drops the mobile token in either case while keeping one space, e.g. "... Mobile
        // Safari/537.36" becomes "... Safari/537.36".
        ua = ua.replace(" Mobile ", " ").replace(" mobile ", " ");
        settings.setUserAgentString(ua);
        settings.setUseWideViewPort(true);
        settings.setSavePassword(false);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        mWebView.requestFocusFromTouch();
        // Pages are always fetched from the network, never from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportMultipleWindows(true);
        // Removes these three named interfaces so that, on newer releases, local_obj is the only
        // bridge added here.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
        {
            mWebView.addJavascriptInterface(new LocalObj(), "local_obj");
        }
        // Only delegates progress to super; the progress bar is not updated here.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                if (PatchProxy.proxy(new Object[]{view, newProgress}, this, changeQuickRedirect, false, 4298, new Class[]{WebView.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        // Installed through NBSWebLoadInstrument so the monitoring agent can wrap the client.
        NBSWebLoadInstrument.setWebViewClient(mWebView, new _9K9WebViewClient());
    }

    /**
     * 获取获取base url
     */
    private String getBaseUrl()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4294, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder buider = new StringBuilder("http://");
        buider.append(CommonUtils.getHbHost(mContext));
        buider.append("/9k9.php");
        return buider.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 4295, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With history, Back steps the WebView back and returns false; without it, Back finishes
        // the activity and consumes the key.
        if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK)
        {
            mWebView.goBack();
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }
        // Other keys, and Back on a patched path, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取9k9单品页面url
     * 
     * @param url url
     * @return 单品url
     */
    private String get9K9ProductUrl(String url)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 4296, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String productUrl = "";
        if (url.contains("url="))
        {
            String[] tmp = url.split("url=");
            // If "url=" ends the string, split drops the empty tail and the length is 1, giving
            // "". With a second "url=", only the text between the two is kept.
            if (tmp.length < 2) { return ""; }
            productUrl = tmp[1];
        }
        if (CommonUtils.isEmptyString(productUrl) == false && productUrl.contains("http"))
        {
            // The single-argument decode uses the platform default charset.
            return URLDecoder.decode(productUrl);
        }
        // Returned when there is no "url=" or the value has no "http", before decoding.
        return "";
    }

    final class LocalObj
    {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JavascriptInterface
        public final void getPageId(String tab)
        {
            if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 4299, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Without a stored product URL the tab value from the page is ignored.
            if (CommonUtils.isEmptyString(mProductUrl)) { return; }
            DebugLog.info("tab=" + tab + ",mProductUrl=" + mProductUrl);
            // Runs on the WebView's JavaScript bridge thread, not the UI thread; passes the page's
            // tab value as "tab=<value>".
            PageNavigator.openPageFull(NineActivity.this, mProductUrl, 1700, "0", "tab=" + tab);
        }
    }

    @Override
    public void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4297, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId())
        {
            case R.id.back_img:
                // With history, the activity finishes and restarts with its own intent, reloading
                // the start page rather than stepping back; the two branches log different event
                // ids.
                if (mWebView.canGoBack())
                {
                    DebugLog.logEventDetailed(NineActivity.this, 1700, 6102, "", "", 0, "");
                    finish();
                    startActivity(getIntent());
                }
                else
                {
                    finish();
                    DebugLog.logEventDetailed(NineActivity.this, 1700, 6101, "", "", 0, "");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4289, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Not routed through PatchProxy; these callbacks only notify the monitoring agent and call
        // super.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());

        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());

        super.onStop();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @NBSInstrumented
    public class _9K9WebViewClient extends NBSWebViewClient
    {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 4300, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
                // Both branches call super so the instrumented client still sees page starts when
                // patched.
                super.onPageStarted(view, url, favicon);
                return;
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 4301, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                // As with onPageStarted, super runs on either path.
                super.onPageFinished(view, url);
                return;
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 4302, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                return;
            }
            // Delegates the certificate error to the superclass handler.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 4303, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (CommonUtils.isEmptyString(url))
            {
                // False lets the WebView handle an empty URL itself.
                return false;
            }
            // All non-empty URLs are decided by processing; its absolute flag does not change the
            // result here.
            return processing(view, url, false);
        }

        /**
         * 处理url.
         * 
         * @param webView webView
         * @param url url
         * @param abosolute 是否绝对
         */
        private boolean processing(final WebView webView, final String url, final boolean abosolute)
        {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, url, abosolute ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4304, new Class[]{WebView.class, String.class, Boolean.TYPE}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (CommonUtils.isEmptyString(url) == false)
            {
                DebugLog.info("url-->" + url);
                if (url.contains("9k9_product://"))
                {
                    String subUrl = get9K9ProductUrl(url);
                    DebugLog.info("productUrl->" + subUrl);
                    // Loads the decoded target in this WebView; get9K9ProductUrl yields "" when no
                    // usable target is found.
                    webView.loadUrl(subUrl);
                    return true;
                }
                else if (url.endsWith(".apk") || url.endsWith(".APK"))
                {
                    // .apk links go to whatever app handles ACTION_VIEW for them.
                    Uri uri = Uri.parse(url);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                    return true;
                }
                else if(url.startsWith("back")){
                    // Finishes the activity, then falls through to return true.
                    finish();
                }
                else if(url.startsWith("http")){
                    // http links with this marker open in an external viewer; other http links are
                    // reloaded in place, so the app keeps control of navigation.
                    if(url.contains("block_BDdownloadAndroidreader")){
                        Uri uri = Uri.parse(url);
                        Intent i = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(i);
                    }else{
                        webView.loadUrl(url);
                    }
                }else
                {
                    if (url.startsWith("product://pid"))
                    {
                        // Stored first, because the JavaScript below calls back into
                        // LocalObj.getPageId, which reads it.
                        mProductUrl = url;
                        // Reads the value attribute of the link in the active li.on item; if no
                        // such element exists the script throws and no callback happens.
                        mWebView.loadUrl("javascript:window.local_obj.getPageId(document.querySelector('li.on a').getAttribute('value'));");
                        return true;
                    }
                    // Any other scheme goes to PageNavigator.openPage to be opened as an in-app
                    // page.
                    PageNavigator.openPage(NineActivity.this, url);
                }

            }
            else
            {
                DebugLog.info("url is null...");
            }
            // Every path that reaches here returns true, so the WebView never loads the original
            // URL itself.
            return true;
        }
    }

}
