/*
 * Drives the H5 checkout WebView: shouldOverrideUrlLoading routes custom schemes and payment URLs
 * into the activity's payment, share, login and close actions, and lets ordinary http and https
 * pages load in place. The error callbacks report load and SSL failures and log event 6004 with
 * the time elapsed since activity.startTime, which onPageStarted resets unless the activity's
 * enableLoading flag is set. onPageFinished hides the activity's mask, and onPageStarted reports
 * URLs outside a fixed list of hosts and schemes.
 */
package com.dangdang.buy2.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * H5结算页的WebViewClient
 */
@NBSInstrumented
public final class SettleWebViewClient extends NBSWebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**activity**/
    final SettleH5Activity activity;

    SettleWebViewClient(SettleH5Activity settleH5Activity) {
        this.activity = settleH5Activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 5376, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null URL is swallowed: returning true stops the WebView from loading it.
        if (url == null) {
            return true;
        }
        if (!TextUtils.isEmpty(url) && url.contains("paycenter://sdk?")) {
            SettleH5Activity.requestYwtPay(this.activity, url);
            return true;
        }
        // URLs carrying pay_id 197 or 152 reopen this activity with the URL and the yiwangtong
        // flag, then finish the current instance; reusing getIntent keeps the extras it already
        // held.
        if (url.contains("pay_id=197") || url.contains("pay_id=152")) {
            Intent intent = this.activity.getIntent();
            intent.setClass(this.activity, SettleH5Activity.class);
            intent.putExtra("url", url);
            intent.putExtra("yiwangtong", true);
            this.activity.startActivity(intent);
            this.activity.finish();
            return true;
        }
        if (url.startsWith("back://")) {
            this.activity.finish();
        } else if (url.contains("http://payok/?")) {
            activity.onPaySuccess();
            return true;
        } else {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            if (url.startsWith("share://icon=")) {
                SettleH5Activity.startShare(this.activity, url);
            } else if (url.startsWith("paycenter://")) {
                String[] splitOutsideParams = url.split(";&");

                // other is reset first so a value from an earlier URL never carries over.
                this.activity.other = "";
                if (splitOutsideParams.length > 1) {
                    this.activity.other = "&" + splitOutsideParams[1];
                }
                SettleH5Activity.openPayCenter(this.activity, splitOutsideParams[0].split("paycenter://")[1], this.activity.other);
                return true;
            } else if (url.startsWith("dangdang://htmlCheckout?errorCode=")) {
                // Only errorMsg is shown: for ...?errorCode=5&errorMsg=Out%20of%20stock the toast
                // reads Out of stock after Uri.decode, and the page finishes whatever the params
                // hold.
                String[] arrValue = url.split("\\?");
                if (!TextUtils.isEmpty(arrValue[1])) {
                    String[] paramsValue = arrValue[1].split("&");
                    if (paramsValue != null) {
                        for (int i = 0; i < paramsValue.length; i++) {
                            if (paramsValue[i].contains("errorMsg")) {
                                String[] msg = paramsValue[i].split("\\=");
                                // A bare errorMsg, or errorMsg= with an empty value, splits to one
                                // element and shows no toast.
                                if (msg.length > 1) {
                                    ToastManager.getInstance(this.activity.mContext).showText(Uri.decode(msg[1]));
                                }
                            }
                        }
                    }
                }
                this.activity.finish();
                return true;
            } else if (url.startsWith("login://")) {
                // The login route is started and the checkout page closes behind it.
                UrlDispatcher.getInstance().route(this.activity.mContext, "login://").start();
                this.activity.finish();
                return true;
            }
        }
        if (url.contains("http://payok/?")) {
            this.activity.onPaySuccess();
        } else {
            PageNavigator.openPage(this.activity.mContext, url);
        }
        return true;
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (PatchProxy.proxy(new Object[]{webView, Integer.valueOf(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 5377, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // On API 23 and above this overload leaves reporting to the WebResourceRequest overload
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        String versionCode = "description=" + description;
        DebugLog.reportError(webView.getContext(), "H5LoadResourceError", versionCode + ",url=" + webView.getUrl());
        // The duration is milliseconds since activity.startTime, cast to int.
        DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 6004, "", "", (int) (System.currentTimeMillis() - this.activity.startTime), "type=加载失败");
    }

    @TargetApi(23)
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        if (PatchProxy.proxy(new Object[]{webView, request, error}, this, changeQuickRedirect, false, 5378, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only main-frame failures are reported; failed subresources such as images pass to super
        // without a report.
        if (request.isForMainFrame()) {
            // A missing error or description yields the text error= instead.
            String versionCode = (error == null || error.getDescription() == null) ? "error=" : error.getDescription().toString();
            DebugLog.reportError(webView.getContext(), "H5LoadResourceError", versionCode + ",url=" + webView.getUrl());
            DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 6004, "", "", (int) (System.currentTimeMillis() - this.activity.startTime), "type=加载失败");
        }
        super.onReceivedError(webView, request, error);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (PatchProxy.proxy(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, 5379, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
            return;
        }
        // The report joins SslError.toString with its primary error code, or uses error= when
        // sslError is null.
        String versionCode = sslError != null ? sslError.toString() + "_PrimaryError=" + sslError.getPrimaryError() : "error=";
        DebugLog.reportError(webView.getContext(), "H5SSLError", versionCode + ",url=" + webView.getUrl());
        DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 6004, "", "", (int) (System.currentTimeMillis() - this.activity.startTime), "type=加载失败");
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Unlike the other callbacks, a supported PatchProxy result here still lets super run;
        // only hideMask is skipped.
        if (PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 5380, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            super.onPageFinished(webView, url);
        } else {
            this.activity.hideMask();
            super.onPageFinished(webView, url);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{webView, url, bitmap}, this, changeQuickRedirect, false, 5381, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            super.onPageStarted(webView, url, bitmap);
            return;
        }
        super.onPageStarted(webView, url, bitmap);
        // Any URL containing none of these substrings, such as a page on another host, is reported
        // as H5NoDDUrlLoaded; the page still loads, and null URLs are not reported.
        if (!(url == null || url.contains("dangdang.com") || url.contains("mclient.alipay.com") || url.contains("netpay.cmbchina.com") || url.contains("login://") || url.contains("dangdang://"))) {
            DebugLog.reportError(webView.getContext(), "H5NoDDUrlLoaded", "url=" + url);
        }
        // startTime, the base of the elapsed times logged on errors, is reset on each page start
        // only while enableLoading is false.
        if (!this.activity.enableLoading) {
            this.activity.startTime = System.currentTimeMillis();
        }
    }
}
