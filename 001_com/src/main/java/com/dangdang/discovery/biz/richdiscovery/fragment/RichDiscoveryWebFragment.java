/*
 * Hosts a discovery web page inside a fragment and bridges it to the app. The page URL arrives
 * through fragment arguments, gets the request's base query string appended, and loads into the
 * web view. The custom client keeps http links in the view and hands other schemes to the URL
 * dispatcher. It also serves subresources through an OkHttp-backed loader, rewriting .jpg and .png
 * URLs first. A JavaScript bridge lets the page ask for a login or the user token, and replies go
 * back as a javascript: URL naming the callback the page supplied.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.dangdang.buy2.activities.BaseWebActivity;
import com.dangdang.buy2.widget.webresource.WebResourceLoader;
import com.dangdang.buy2.widget.webresource.TbsResponseWrapper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.HttpClientHolder;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class RichDiscoveryWebFragment extends RichBaseFragment {
    /**
     * Argument key written by newInstance and read in onCreate; both sides must use the same key.
     */
    private static final String WEB_URL = "webUrl";

    public static final String LOGINFUN = "LOGINFUN";
    public static final String TOKENFUN = "TOKENFUN";

    private String url;
    WebView mWebView;
    private OkHttpClient okHttpClient;
    /**
     * Holds the callback function names the page sent, keyed by LOGINFUN or TOKENFUN; each new
     * bridge call replaces the previous name.
     */
    public Map<String, String> funMap = new HashMap();

    public static RichDiscoveryWebFragment newInstance(String webUrl) {
        RichDiscoveryWebFragment webFragment = new RichDiscoveryWebFragment();
        Bundle args = new Bundle();
        args.putString(WEB_URL, webUrl);
        webFragment.setArguments(args);
        return webFragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is created here, before any view exists, because the interceptors and
        // onDestroy both use it.
        okHttpClient = HttpClientHolder.getInstance().getClient(mContext);
        // Reads the URL stored by newInstance; onCreate runs before onCreateView, so url is set by
        // the time initView checks its scheme.
        url = getArguments().getString(WEB_URL);
    }

    @Override
    public void initData() {
        super.initData();
        ApiRequest2 request = new ApiRequest2(mContext);
        // Joins the base query string with "&" when the URL already has a query and with "?"
        // otherwise; for example, "page?id=3" becomes "page?id=3&" followed by what fetchBaseUrl
        // returns.
        String loadUrl = "";
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            loadUrl = url + "&" + request.fetchBaseUrl();
        } else {
            loadUrl = url + "?" + request.fetchBaseUrl();
        }
        // Relies on mWebView having been assigned by initView.
        mWebView.loadUrl(loadUrl);
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, loadUrl);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in mView, so a later onCreateView returns the same view
        // without configuring the web view again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_rich_discovery_web, null, false);
            initView();
        }
        return mView;
    }

    private void initView() {
        mWebView = (WebView) mView.findViewById(R.id.web_discovery);
        if (TextUtils.isEmpty(url) || !url.startsWith("file://")) {
            mWebView.getSettings().setJavaScriptEnabled(true);
        } else {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSavePassword(false);

        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(false);

        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Removes these named JavaScript interfaces from the web view before the app's own bridge
        // is added.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // Registered with the no-arg constructor, so callWebView stays null and callHandler
            // replies through getToken or the outer mWebView.
            mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "WebViewJavascriptBridge");
        }
        if (TextUtils.isEmpty(url) || !url.startsWith("file://")) {
            mWebView.getSettings().setJavaScriptEnabled(true);
        } else {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
        // This setting is applied last, so the scheme check above decides the final JavaScript
        // state.
        mWebView.setWebViewClient(new FXWebViewClient());
    }


    private void getToken() {
        Map<String, Object> mapToken = new HashMap<>();
        mapToken.put("MDD_token", StringUtils.getUserToken(mContext));
        // Replies to the callback saved for the login request.
        jsCallBack(callBackJson(0, "success", new JSONObject(mapToken), funMap.get(LOGINFUN)));
    }

    /**
     * Builds the javascript: URL that invokes the page callback named by token, passing a JSON
     * object with code, msg and data.
     */
    public String callBackJson(int code, String msg, JSONObject data, String token) {

        // The callback name must be a dotted JavaScript identifier path. "app.onLogin" passes,
        // while an empty name or "alert(1)" returns "", which jsCallBack then drops.
        if (StringUtils.isEmpty(token) || !token.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) return "";

        Map<String, Object> map = new HashMap<>();
        map.put("code", String.valueOf(code));
        map.put("msg", msg);
        JSONObject ret = new JSONObject(map);
        try {
            // A null data object is sent as an empty string so the page still finds a data key.
            ret.put("data", data == null ? "" : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For code 0 and a data object holding MDD_token, the result reads
        // javascript:app.onLogin({...}) with code "0", msg "success" and that data; key order
        // follows JSONObject.
        return "javascript:" + token + "(" + ret.toString() + ")";
    }

    @NBSInstrumented
    public class InJavaScriptLocalObj {

        /**
         * Web view to reply into; setCallWebView and the one-argument constructor also point the
         * outer mWebView at it.
         */
        WebView callWebView;

        public void setCallWebView(WebView callWebView) {
            // A null view is ignored, so both fields keep their current targets.
            if (callWebView == null) {
                return;
            }
            this.callWebView = callWebView;
            mWebView = callWebView;
        }

        public InJavaScriptLocalObj(WebView callWebView) {
            this.callWebView = callWebView;
            mWebView = callWebView;
        }

        public InJavaScriptLocalObj() {
        }

        /**
         * Called from page script off the UI thread. data must be JSON whose "response" field
         * names the callback to invoke.
         */
        @JavascriptInterface
        public void callHandler(String handlerName, final String data, final Object
                Callback) {
            switch (handlerName) {
                case "callLogin":
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // The callback name is stored before the login check, so after the user
                        // logs in a later getToken call can still find it.
                        funMap.put(LOGINFUN, jsonObject.optString("response"));
                        if (DataHelper.isUserLoggedIn(mContext)) {
                            if (callWebView != null) {
                                Map<String, Object> mapToken = new HashMap<>();
                                mapToken.put("MDD_token", StringUtils.getUserToken(mContext));
                                JSONObject tokenJson = new JSONObject(mapToken);
                                jsCallBack(callBackJson(0, "success", tokenJson, funMap.get(LOGINFUN)));
                            } else {
                                getToken();
                            }
                        } else {
                            // When no user is logged in, the login screen opens instead and the
                            // page gets no reply from this call.
                            UrlDispatcher.getInstance().resolveAction(mContext, "login://").setRequestCode(18).start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "callToken":
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        funMap.put(TOKENFUN, jsonObject.optString("response"));
                        // A token of "0" or "" counts as logged out and gets code 1 "fail" with a
                        // null MDD_token; any other token gets code 0 with the token.
                        if (StringUtils.getUserToken(mContext).equals("0") || StringUtils.getUserToken(mContext).equals("")) {
                            Map<String, Object> mapToken = new HashMap<>();
                            mapToken.put("MDD_token", null);
                            JSONObject tokenJson = new JSONObject(mapToken);
                            jsCallBack(callBackJson(1, "fail", tokenJson, funMap.get(TOKENFUN)));
                        } else {
                            Map<String, Object> mapToken = new HashMap<>();
                            mapToken.put("MDD_token", StringUtils.getUserToken(mContext));
                            JSONObject tokenJson = new JSONObject(mapToken);
                            jsCallBack(callBackJson(0, "success", tokenJson, funMap.get(TOKENFUN)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @JavascriptInterface
        public void requestEvent(final boolean b) {
            // Uses the bridge's own view when set, otherwise the fragment's, so the
            // touch-interception flag reaches whichever view is live.
            WebView target = callWebView != null ? callWebView : mWebView;
            if (target != null)
                target.requestDisallowInterceptTouchEvent(b);
        }

        public void webViewCallBack(String jsString) {
            // Skips an empty script or a bridge without its own view.
            if (callWebView != null && !StringUtils.isEmpty(jsString)) {
                callWebView.loadUrl(jsString);
                SensorsDataAutoTrackHelper.loadUrl2(callWebView, jsString);
            }
        }
    }

    /**
     * Hands the page a login or token result on the UI thread, where the web view tells its page, and only when that
     * page is one of the app's own; any other page gets nothing.
     */
    public boolean jsCallBack(final String jsTag) {
        // An empty string from callBackJson, meaning an invalid or missing callback name, stops
        // here before anything is posted.
        if (StringUtils.isEmpty(jsTag)) return false;
        if (mWebView != null) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The URL is checked inside the posted runnable, so the page loaded at the
                        // moment the reply runs is the one tested.
                        if (!BaseWebActivity.isAppPage(mWebView.getUrl())) return;
                        mWebView.loadUrl(jsTag);
                        SensorsDataAutoTrackHelper.loadUrl2(mWebView, jsTag);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return false;
    }

    /**
     * Fetches the URL through WebResourceLoader with no request headers. Any failure returns null,
     * which makes the web view load the resource itself.
     */
    private WebResourceResponse shouldInterceptRequestForCache(WebView view, String url) {
        try {
            WebResourceLoader fetcher = new WebResourceLoader(getContext(), okHttpClient, url);
            return TbsResponseWrapper.wrap(fetcher.interceptRequest(url, null));
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Same as the URL variant but forwards the request's headers. A null request or any throwable
     * yields null and a normal web view load.
     */
    private WebResourceResponse shouldInterceptRequestForCache(WebView view, final WebResourceRequest request) {
        if (request != null) {
            try {
                String url = request.getUrl().toString();
                WebResourceLoader fetcher = new WebResourceLoader(getContext(), okHttpClient, url);
                return TbsResponseWrapper.wrap(fetcher.interceptRequest(url, request.getRequestHeaders()));
            } catch (Throwable throwable) {
                return null;
            }
        }
        return null;
    }


    class FXWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL beginning with "http", https included, stays in the web view; other schemes
            // are resolved by UrlDispatcher and consumed.
            if (url.startsWith("http")) {
                return false;
            }
            UrlDispatcher.getInstance().resolveAction(mContext, url).start();
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Image URLs ending in .jpg or .png are passed through ImageLoader.rewriteUrl before
            // fetching; all other URLs are fetched as given.
            if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png"))) {
                final String webpUrl = ImageLoader.getInstance().rewriteUrl(url);
                return shouldInterceptRequestForCache(view, webpUrl);
            }
            return shouldInterceptRequestForCache(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
            // Only GET requests with a URL go down the image-rewrite path; other methods fall
            // through to the plain fetch below.
            if (request != null && request.getUrl() != null && request.getMethod().equalsIgnoreCase("get")) {
                String url = request.getUrl().toString();
                if (!TextUtils.isEmpty(url) && (url.endsWith(".jpg") || url.endsWith(".png"))) {
                    final String webpUrl = ImageLoader.getInstance().rewriteUrl(url);
                    // Wraps the original request so only the URL changes, keeping method, headers,
                    // main-frame and gesture flags, and reporting no redirect.
                    return shouldInterceptRequestForCache(view, new WebResourceRequest() {
                        @Override
                        public Uri getUrl() {
                            return Uri.parse(ImageLoader.getInstance().rewriteUrl(webpUrl));
                        }

                        @Override
                        public boolean isForMainFrame() {
                            return request.isForMainFrame();
                        }

                        @Override
                        public boolean isRedirect() {
                            return false;
                        }

                        @Override
                        public boolean hasGesture() {
                            return request.hasGesture();
                        }

                        @Override
                        public String getMethod() {
                            return request.getMethod();
                        }

                        @Override
                        public Map<String, String> getRequestHeaders() {
                            return request.getRequestHeaders();
                        }
                    });
                }
            }
            // Reached for non-GET requests, a null request or URL, and images not matching the
            // suffixes.
            return shouldInterceptRequestForCache(view, request);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels every call queued or running on this client's dispatcher so pending loads stop
        // once the fragment is destroyed.
        if (okHttpClient != null && okHttpClient.dispatcher() != null) {
            okHttpClient.dispatcher().cancelAll();
        }
        super.onDestroy();
    }
}
