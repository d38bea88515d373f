/*
 * Web view client for the CMS page hosted by CmsWebView. It posts a "fresh" CmsEvent when a page
 * starts, and when a page finishes it asks the page to report its share meta and share link
 * through window.local_obj. It routes navigation URLs by scheme to external apps, native pages, a
 * confirmation dialog or the in-app navigator. Load and SSL errors are reported through DebugLog,
 * and resource requests go to CmsWebView's intercept methods, with .jpg and .png URLs rewritten by
 * ImageLoader first; DismissDialogListener, OpenLinkClickListener and ProxiedWebResourceRequest
 * each hold this client.
 */
package com.dangdang.buy2.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.dangdang.buy2.activities.ActivityCMSTopic;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CmsEvent;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;

public final class CmsWebViewClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The instance var.
     */
    final CmsWebView cmsWebView;

    /**
     * Instantiates a new cms web view client.
     *
     * @param webView the web view
     */
    CmsWebViewClient(CmsWebView webView) {
        cmsWebView = webView;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap facIcon) {
        if (PatchProxy.proxy(new Object[]{view, url, facIcon}, this, changeQuickRedirect, false, 20746, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Goes to the default EventBus, so every subscriber registered there hears about each page
        // start, including later navigations.
        EventBus.getDefault().post(new CmsEvent("fresh"));
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 20747, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The scripts read the content of the ddapp_share meta tag and the href of the ddapp_share
        // anchor and pass them to read_ddapp_share_meta and read_ddapp_share_link; any exception
        // from either loadUrl is swallowed, so page completion carries on.
        try {
            cmsWebView.webView.loadUrl("javascript:window.local_obj.read_ddapp_share_meta(document.querySelector('meta[name=\"ddapp_share\"]').getAttribute('content'));");
            cmsWebView.webView.loadUrl("javascript:window.local_obj.read_ddapp_share_link(document.querySelector('a[name=\"ddapp_share\"]').getAttribute('href'));");
        } catch (Exception e) {
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 20748, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!TextUtils.isEmpty(url)) {
            // Every prefix check below works on the extracted inner URL; the raw url is not used
            // again.
            String decode = CmsWebView.extractInnerUrl(url);
            if (decode.startsWith("weixin://")) {
                Uri parse = Uri.parse(decode);
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an
                // activity; the branches below repeat the same rule.
                if (!(cmsWebView.context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    cmsWebView.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (decode.startsWith("alipays://")) {
                // The intent is started only when the package check passes; otherwise nothing
                // launches and the final return true still consumes the URL.
                if (CommonUtils.isAppInstalled(cmsWebView.context, "com.eg.android.AlipayGphone")) {
                    Uri parse = Uri.parse(decode);
                    Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                    if (!(cmsWebView.context instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    cmsWebView.context.startActivity(intent);
                    return true;
                }
            } else if (decode.startsWith("http")) {
                // URLs containing this marker open externally through ACTION_VIEW and then fall
                // through to return true instead of loading in the page.
                if (decode.contains("block_BDdownloadAndroidreader")) {
                    Uri parse = Uri.parse(decode);
                    Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                    if (!(cmsWebView.context instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        cmsWebView.context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (CmsWebView.isProductUrl(decode)) {
                    String productId = CmsWebView.extractProductId(decode);
                    if (!TextUtils.isEmpty(productId)) {
                        decode = NormalActivity.generateProductAction(productId);
                    }
                    PageNavigator.openPageFull(cmsWebView.context, decode, 1036, cmsWebView.layoutId, "");
                    return true;
                } else {
                    // Any other http link is left for the WebView to load in place.
                    return false;
                }
            } else if (decode.startsWith("expresslist")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (decode.indexOf("about:") != -1) {
                        decode.substring("about:".length());
                    }
                }
                PageNavigator.openPage(cmsWebView.context, "confirmorder://");
            } else if (decode.startsWith("share://")) {
                if (cmsWebView.context instanceof ActivityCMSTopic) {
                    ((ActivityCMSTopic) cmsWebView.context).shareByUrl(decode);
                }
            } else if (decode.startsWith("ddreader://")) {
                // When the reader app is installed, a confirmation dialog is shown: its positive
                // button routes this ddreader URL through OpenLinkClickListener and its negative
                // button only dismisses.
                if (CommonUtils.isAppInstalled(cmsWebView.context, "com.dangdang.reader")) {
                    CommonDialog.CommonDialogBuilder commonDialogBuilder = new CommonDialog.CommonDialogBuilder(cmsWebView.context);
                    commonDialogBuilder.setTitle("即将离开示例商城，是否打开示例书房？享受精排阅读和优惠。");
                    commonDialogBuilder.setNegativeButton("取消", new DismissDialogListener(this));
                    commonDialogBuilder.setPositiveButton("打开", new OpenLinkClickListener(this, decode));
                    commonDialogBuilder.show2();
                    return true;
                }
            } else {
                try {
                    // Doubling every % first keeps existing escapes intact while '+' still becomes
                    // a space: "a%20b+c" becomes "a%2520b+c" and decodes to "a%20b c". If decoding
                    // throws, the undecoded string is used.
                    decode = URLDecoder.decode(decode.replaceAll("%", "%25"), "UTF-8");
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // The current search keyword, when set, is stored as the push path before
                // navigating.
                if (!TextUtils.isEmpty(cmsWebView.searchKeyword)) {
                    AppPreferences.setPushPath(cmsWebView.context, cmsWebView.searchKeyword);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (decode.startsWith("about:")) {
                        decode = decode.substring("about:".length());
                    }
                }
                PageNavigator.openPageFull(cmsWebView.context, decode, 1036, cmsWebView.layoutId, "");
            }
        }
        // Reached after each native navigation and after the empty-URL and fall-through cases.
        return true;
    }

    /**
     * Reports only below API 23; from API 23 the WebResourceRequest overload below does the
     * reporting.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 20749, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            String str = "description=".concat(String.valueOf(description));
            DebugLog.reportError(view.getContext(), "H5LoadResourceError", str + ",url=" + view.getUrl());
        }
    }

    /**
     * Only main-frame failures are reported, so a broken image or script inside the page produces
     * no report. With a null error or description the text is just "error=".
     */
    @TargetApi(23)
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (PatchProxy.proxy(new Object[]{view, request, error}, this, changeQuickRedirect, false, 20750, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE).isSupported) {
            return;
        }
        if (request.isForMainFrame()) {
            String obj = "error=";
            if (error != null && error.getDescription() != null) {
                obj = error.getDescription().toString();
            }
            DebugLog.reportError(view.getContext(), "H5LoadResourceError", obj + ",url=" + view.getUrl());
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (PatchProxy.proxy(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, 20751, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
            return;
        }
        // The report text is sslError.toString() plus its primary error code, or "error=" when
        // sslError is null; the URL is appended either way, and handling of the error itself is
        // left to the superclass call after the report.
        String str = "error=";
        if (sslError != null) {
            str = sslError.toString() + "_PrimaryError=" + sslError.getPrimaryError();
        }
        DebugLog.reportError(webView.getContext(), "H5SSLError", str + ",url=" + webView.getUrl());
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    /**
     * String overload: a URL ending in .jpg or .png, such as ".../a.png", is rewritten by
     * ImageLoader before interception, while ".../a.png?x=1" does not end with .png and passes
     * unchanged, as do empty and non-image URLs.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 20752, new Class[]{WebView.class, String.class}, WebResourceResponse.class);
        if (proxy.isSupported) {
            return (WebResourceResponse) proxy.result;
        }
        if (TextUtils.isEmpty(url) || !(url.endsWith(".jpg") || url.endsWith(".png"))) {
            return cmsWebView.interceptUrlRequest(view, url);
        }
        return cmsWebView.interceptUrlRequest(view, ImageLoader.getInstance().rewriteUrl(url));
    }

    /**
     * Null requests, null URLs and non-GET methods go straight to interceptWebRequest, so only GET
     * image requests get wrapped.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, request}, this, changeQuickRedirect, false, 20753, new Class[]{WebView.class, WebResourceRequest.class}, WebResourceResponse.class);
        if (proxy.isSupported) {
            return (WebResourceResponse) proxy.result;
        }
        if (request == null || request.getUrl() == null || !request.getMethod().equalsIgnoreCase("get")) {
            return cmsWebView.interceptWebRequest(view, request);
        }
        String uri = request.getUrl().toString();
        if (TextUtils.isEmpty(uri) || !(uri.endsWith(".jpg") || uri.endsWith(".png"))) {
            return cmsWebView.interceptWebRequest(view, request);
        }
        // The wrapper keeps the original request's frame flag, gesture, method and headers but
        // reports the rewritten URL, which ImageUrlManager converts again when it is read.
        return cmsWebView.interceptWebRequest(view, new ProxiedWebResourceRequest(this, ImageLoader.getInstance().rewriteUrl(uri), request));
    }
}
