/*
 * Shows a web page from an intent's "url" extra in a TBS WebView and connects that page to native
 * login, payment and title-bar features. onCreate must run initData before it checks showTitle and
 * loads url, because initData fills both from the intent; it then registers the pay receiver,
 * attaches the clients and appends an app-version token to the user agent. Login results reach the
 * page through onExtraResult as an injected cookie plus JavaScript callbacks. Payment broadcasts
 * reload the current URL with an op parameter. WebView resource requests are fetched through
 * interceptUrl/interceptRequest with httpClient, whose calls onDestroy cancels after it
 * unregisters the receiver and destroys the WebView.
 */
package com.dangdang.buy2.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.paycenter.PayResult;
import com.dangdang.business.product.request.UserInfoRequest;
import com.dangdang.buy2.widget.webresource.TbsResponseWrapper;
import com.dangdang.buy2.widget.webresource.WebResourceLoader;
import com.dangdang.business.praise.BaseJsonRequest;
import com.dangdang.business.task.communitytask.CommunityTaskManager;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.HttpClientHolder;
import com.dangdang.utils.WxPayHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Locale;

import okhttp3.OkHttpClient;

@NBSInstrumented
public class WebActivity extends BaseWebActivity {
    /**
     * Hook that every PatchProxy.proxy call in this class consults; when the result reports
     * isSupported, the method skips its own body and returns the hook's result.
     */
    public static ChangeQuickRedirect patchRedirect10;
    boolean showProgress = true;
    /**
     * Used by both interceptors to fetch page resources; its dispatcher's calls are cancelled in
     * onDestroy.
     */
    private OkHttpClient httpClient;
    private ViewGroup rootView;
    ProgressBar progressBar;
    /**
     * Replaced in initData by the "url" intent extra, which is null when the extra is absent.
     */
    private String url = "";
    private String actionWebview = "";
    private boolean showTitle = false;
    /**
     * Stays -1 when the intent carries no "page_id"; initData passes it on to setPageId only when
     * it is not -1.
     */
    private int pageId;
    private String articleId;
    /**
     * Released and set to null by AuctionPayReceiver once a pay broadcast is accepted.
     */
    WxPayHelper payLoadingHelper;
    /**
     * AuctionPayReceiver drops every broadcast while this is false.
     */
    boolean payInProgress;
    /**
     * Consumed once by onResume, which reloads the page and clears the flag.
     */
    boolean needsReload = false;
    /**
     * When true, onResume returns before checking needsReload, so no reload happens on resume.
     */
    private boolean needJsFresh = false;
    /**
     * Decides whether a successful login reloads the page (auction) or calls the page's
     * LoginSuccess() function.
     */
    boolean isAuction = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When the hook takes over, creation instrumentation is still closed before returning, so
        // every exit path ends the trace.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect10, false, 6869, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        httpClient = HttpClientHolder.getInstance().getClient(mContext);
        // Portrait is the default; only an explicit false forces landscape.
        if (!getIntent().getBooleanExtra("portrait", true)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_web);
        initView();
        initData();
        if (showTitle) {
            setTitleBarVisibility(View.VISIBLE);
        } else {
            setTitleBarVisibility(View.GONE);
        }
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(payReceiver, new IntentFilter("auction_pay"));
        setTitleInfo("");
        initWebView();
        initEvent();
        String ua=webView.getSettings().getUserAgentString();
        // For example, a user agent "X" becomes "X;dangdang-android/<app version>".
        webView.getSettings().setUserAgentString(ua+";dangdang-android/"+ StringUtils.getAppVersion(mContext));
        webView.loadUrl(url);
        // Every load in this class is followed by the same URL going to the analytics helper
        // through loadUrl.
        SensorsDataAutoTrackHelper.loadUrl2(webView,url);
        CommunityTaskManager.getInstance().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        webView = (WebView) findViewById(R.id.wv_web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        // Removes these JavaScript interface names from the WebView so pages cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        rootView = (ViewGroup) findViewById(R.id.rl_root_view);
        progressBar = (ProgressBar) findViewById(R.id.web_progress);
        titleBar = (RelativeLayout) findViewById(R.id.normal_title_layout);
        titleBackground = findViewById(R.id.view_top_bg);
        titleImageContainer = findViewById(R.id.view_status);
        backButton = (ImageView) findViewById(R.id.normal_title_back);
        // The divider may be missing from the layout, hence the null check.
        View shadowView = findViewById(R.id.title_divider);
        if (shadowView != null) {
            shadowView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        url = getIntent().getStringExtra("url");
        actionWebview = getIntent().getStringExtra("action_webview");
        showTitle = getIntent().getBooleanExtra("is_show_title", false);
        isAuction = getIntent().getBooleanExtra("is_auction", false);
        // -1 marks an absent page id.
        pageId = getIntent().getIntExtra("page_id", -1);
        needJsFresh = getIntent().getBooleanExtra("isNeedJsFresh", false);
        articleId = getIntent().getStringExtra("article_id");
        showProgress = getIntent().getBooleanExtra("isShowProgress", true);
        String currentId = getIntent().getStringExtra("current_id");
        if (!TextUtils.isEmpty(currentId)) {
            setCurrentId(currentId);
        }
        if (pageId != -1) {
            setPageId(pageId);
            // Runs after the currentId extra is applied, so for page id 1946 "type=old" replaces
            // any current id from the intent.
            if (pageId == 1946) {
                setCurrentId("type=old");
            }
        }
        if (!TextUtils.isEmpty(actionWebview)) {
            // A prefix match on the action forces the title bar visible; onCreate reads showTitle
            // only after this method returns.
            if (actionWebview.startsWith("exchangecoupon")) {
                showTitle = true;
                setTitleInfo("积分换券");
            }
        }
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both clients receive this activity, which lets them call interceptUrl, interceptRequest
        // and startPayCenter.
        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.setWebViewClient(new WebActivityClient(this));
    }

    /**
     * Only hands the URL to the analytics helper; callers make the actual webView.loadUrl call
     * themselves.
     */
    private void loadUrl(String url) {
        SensorsDataAutoTrackHelper.loadUrl2(webView,url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect10, false, 6872, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Deprecated
    public final void onExtraResult(int who) {
        // Only result code 16 is handled; any other value is ignored.
        if (who == 16) {
            if (DataHelper.isUserLoggedIn(mContext)) {
                WebView webView = this.webView;
                // The token cookie is injected only into http(s) pages on dangdang.com or one of
                // its subdomains.
                if (isCookieDomainPage(webView.getUrl())) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("javascript:document.cookie = 'MDD_token=");
                    builder.append(StringUtils.getToken(mContext));
                    // Produces "javascript:document.cookie = 'MDD_token=<token>; path=/;
                    // domain=.dangdang.com';" followed by two scroll calls that nudge the page
                    // after the cookie is set.
                    builder.append("; path=/; domain=.dangdang.com';window.scrollTo(0,1);window.scrollTo(0,0);");
                    String url = builder.toString();
                    webView.loadUrl(url);
                    loadUrl(url);
                }
                if(isAuction){
                    this.webView.reload();
                }else{
                    notifyLoginResult(true);
                }
            } else {
                notifyLoginResult(false);
            }
        }
    }

    private static boolean isCookieDomainPage(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        // Locale.US keeps lowercasing independent of the device locale; under a Turkish locale,
        // for example, "I" would not become "i".
        scheme = scheme.toLowerCase(Locale.US);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return host.equals("dangdang.com") || host.endsWith(".dangdang.com");
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6873, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The instrumentation end call is repeated before each return so the resume trace always
        // closes.
        if (needJsFresh) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        if (needsReload) {
            webView.reload();
            needsReload = false;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The receiver is unregistered first so no pay broadcast can touch the WebView after it is
        // destroyed.
        unregisterReceiver(payReceiver);
        if (rootView != null && webView != null) {
            // The WebView is detached from its parent before destroy().
            rootView.removeView(webView);
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
            }
        }
        if (httpClient != null && httpClient.dispatcher() != null) {
            // cancelAll stops queued and running calls on the client's dispatcher, so interceptors
            // do not finish after the activity is gone.
            httpClient.dispatcher().cancelAll();
        }
        super.onDestroy();
    }

    @Deprecated
    private void notifyLoginResult(boolean isLoginSuccess) {
        if (webView == null) {
            return;
        }
        if (isLoginSuccess) {
            webView.loadUrl("javascript:LoginSuccess()");
            loadUrl("javascript:LoginSuccess()");
        } else {
            webView.loadUrl("javascript:LoginFail()");
            loadUrl("javascript:LoginFail()");
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dismissErrorLayout();
        // Retries the URL from the intent, not whatever page was showing when the error appeared.
        webView.loadUrl(url);
        loadUrl(url);
        super.errorLayoutOnClick();
    }

    /**
     * Created with the activity instance, before onCreate registers it.
     */
    BroadcastReceiver payReceiver = new AuctionPayReceiver(this);

    /**
     * Static nested class with an explicit activity reference; it turns "auction_pay" broadcasts
     * into a reload of the current page with a result parameter.
     */
    static class AuctionPayReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect patchRedirect;
        final WebActivity activity;

        AuctionPayReceiver(WebActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, patchRedirect, false, 6908, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            if (!activity.payInProgress) {
                return;
            }
            // The loading helper is released before the result is parsed, so its UI is gone
            // whatever the outcome.
            activity.payLoadingHelper.release();
            activity.payLoadingHelper = null;
            String action = intent.getStringExtra("isSuccess");
            // The raw "isSuccess" extra is parsed by PayResult, and only its resultStatus is
            // checked.
            PayResult payResult = new PayResult(action);
            action = payResult.resultStatus;
            try {
                WebView webView = activity.webView;
                StringBuilder builder = new StringBuilder(String.valueOf(webView.getUrl()));
                if (!TextUtils.isEmpty(action) && action.length() > 3 && action.equals("9000")) {
                    builder.append("&op=ok&ref=pay");
                    String url=builder.toString();
                    webView.loadUrl(url);
                    activity.loadUrl(url);
                } else {
                    builder.append("&op=fail");
                    String url=builder.toString();
                    webView.loadUrl(url);
                    activity.loadUrl(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
                WebView webView = activity.webView;
                StringBuilder builder = new StringBuilder(String.valueOf(webView.getUrl()));
                builder.append("&op=fail");
                String url=builder.toString();
                webView.loadUrl(url);
                activity.loadUrl(url);
            }
        }
    }

    @Override
    public boolean isOffsetStatusBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6881, new Class[0], boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True only when this activity is hosted inside a parent activity.
        return getParent() != null;
    }

    /**
     * Opens the pay center for a coupon payment.
     */
    void startPayCenter(String payCenterFlag, String payCenterOther) {
        if (PatchProxy.proxy(new Object[]{payCenterFlag, payCenterOther}, this, patchRedirect10, false, 6880, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, DDPayCenterActivity.class);
        intent.putExtra("pay_center_flag", payCenterFlag + ";");
        intent.putExtra("PAY_CENTER_OTHER", payCenterOther);
        intent.putExtra("isFromSettle", false);
        intent.putExtra("isFromCoupon", true);
        PayUrlBuilder.startPayCenter(this, intent);
    }

    WebResourceResponse interceptUrl(WebView view, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, patchRedirect10, false, 6882, new Class[]{WebView.class, String.class}, WebResourceResponse.class);
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        }
        try {
            // A new loader is built for each URL with no request headers; any Throwable gives
            // null, which leaves the WebView to load the resource itself.
            return TbsResponseWrapper.wrap(new WebResourceLoader(mContext, httpClient, url).interceptRequest(url, null));

        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Same as interceptUrl, but it forwards the request's own headers; a null request also returns
     * null.
     */
    WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, request}, this, patchRedirect10, false, 6883, new Class[]{WebView.class, WebResourceRequest.class}, WebResourceResponse.class);
        if (result.isSupported) {
            return (WebResourceResponse) result.result;
        }
        try {
            if (request != null) {
                String url = request.getUrl().toString();
                return TbsResponseWrapper.wrap(new WebResourceLoader(mContext, httpClient, url).interceptRequest(url, request.getRequestHeaders()));
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side){}

    @Override
    public final <T extends View> T findTitleRightView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6884, new Class[0], View.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // The caller's type parameter decides the cast; the view found is the H5 icon on the title
        // bar's right side.
        return findViewById(R.id.normal_title_right_h5_icon);
    }

    @Override
    public final BaseJsonRequest getRefreshRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect10, false, 6885, new Class[0], BaseJsonRequest.class);
        if (result.isSupported) {
            return (BaseJsonRequest) result.result;
        }
        // Returns a new UserInfoRequest on each call.
        return new UserInfoRequest(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for monitoring, then leaves handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Wraps super.onRestart between begin and end instrumentation calls.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start before super.onStart and closes the start trace after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
