/*
 * WebChromeClient for ActivityH5GetCoupon's page. JavaScript alerts are shown as a toast and
 * cancelled rather than opening a dialog. Confirm and prompt fall back to the default
 * WebChromeClient behaviour. Each method first asks PatchProxy, and returns the patch's boolean
 * when the patch handles the call.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * H5CouponChromeClient
 * JS alert 以 toast 形式显示
 */
public final class H5CouponChromeClient extends WebChromeClient {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityH5GetCoupon activity;

    H5CouponChromeClient(ActivityH5GetCoupon activityH5GetCoupon) {
        this.activity = activityH5GetCoupon;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, str, str2, jsResult}, this, quickRedirect, false, 3094, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // A null or empty message shows no toast, but the alert is still cancelled below.
        if (!TextUtils.isEmpty(str2)) {
            ToastManager.getInstance(this.activity.mContext).show(str2);
        }
        // Cancelling the JsResult lets the page's alert() call return. Returning true tells the
        // WebView the alert was handled, so it shows no dialog of its own.
        jsResult.cancel();
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, str, str2, jsResult}, this, quickRedirect, false, 3095, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
        // The default onJsConfirm returns false, which lets the WebView show its own confirm
        // dialog.
        return proxy.isSupported ? (Boolean) proxy.result : super.onJsConfirm(webView, str, str2, jsResult);
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, str, str2, str3, jsPromptResult}, this, quickRedirect, false, 3096, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE);
        // The default onJsPrompt also returns false, so the WebView's standard prompt handling
        // applies.
        return proxy.isSupported ? (Boolean) proxy.result : super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
    }
}
