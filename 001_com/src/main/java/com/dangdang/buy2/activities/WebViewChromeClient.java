/*
 * Chrome client for WebActivity's X5 WebView. It drives the activity's progress bar and, when
 * titleStyle is "1", copies the page title into the activity. JS alerts are shown as toasts, while
 * confirm and prompt dialogs are left to the base WebChromeClient. Each callback first offers the
 * call to an installed patch; for the boolean callbacks the patch's result is returned unchanged.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 类说明：WebActivity 的 WebChromeClient，处理加载进度、标题和 JS 弹窗
 */

public final class WebViewChromeClient extends WebChromeClient {
    /**
     * Hotfix标记
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 宿主Activity
     */
    final WebActivity activity;

    WebViewChromeClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        if (PatchProxy.proxy(new Object[]{webView, Integer.valueOf(i)}, this, patchRedirect, false, 6886, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The NBS JS monitor is fed every progress update that no patch intercepts, before and
        // regardless of the showProgress flag.
        NBSWebChromeX5Client.initJSMonitorX5(webView, i);
        // With showProgress false the bar is never touched. Otherwise a value below 100 shows the
        // bar and sets it, so 40 sets 40. A value of 100 hides the bar without updating its
        // progress.
        if (this.activity.showProgress) {
            if (i < 100) {
                this.activity.progressBar.setVisibility(View.VISIBLE);
                this.activity.progressBar.setProgress(i);
                return;
            }
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        if (!PatchProxy.proxy(new Object[]{webView, str}, this, patchRedirect, false, 6887, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            super.onReceivedTitle(webView, str);
            // equals is called on the literal, so a null titleStyle simply skips the title update
            // instead of throwing.
            if ("1".equals(this.activity.titleStyle)) {
                this.activity.setTitleInfo(str);
            }
        }
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, url, message, jsResult}, this, patchRedirect, false, 6888, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A null or empty message shows no toast, but the alert is still completed below.
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance(this.activity.mContext).showToast(message);
        }
        // cancel() completes the pending JS alert so the page's alert call returns. Returning true
        // tells the WebView the alert was handled, so it shows no dialog of its own.
        jsResult.cancel();
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, url, message, jsResult}, this, patchRedirect, false, 6889, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            return super.onJsConfirm(webView, url, message, jsResult);
        }
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, url, message, defaultValue, jsPromptResult}, this, patchRedirect, false, 6890, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }
    }
}
