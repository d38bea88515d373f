/*
 * Chrome client for the web screen's WebView. It feeds load progress to the activity's progress
 * bar when the activity asks for it, and it passes the page title to the activity. It shows
 * JavaScript alerts as toasts instead of dialogs and leaves confirm and prompt to the default
 * handling. Each callback first offers the call to the patch proxy and, if a patch handles it,
 * returns at once.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import com.dangdang.core.utils.ToastManager;

public final class WebActivityChromeClient extends WebChromeClient {
    public static ChangeQuickRedirect patchRedirect;
    final WebActivity activity;

    WebActivityChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(newProgress)}, this, patchRedirect, false, 5819, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The monitoring hook receives every progress value before the showProgress check, so it
        // runs even when the bar is switched off.
        NBSWebChromeX5Client.initJSMonitorX5(view, newProgress);
        // When showProgress is false, the bar is never touched here.
        if (this.activity.showProgress) {
            // Example: a progress of 40 shows the bar at 40, and 100 hides it. Values below 100
            // return early, so the hide below runs only at 100 or above.
            if (newProgress < 100) {
                this.activity.progressBar.setVisibility(View.VISIBLE);
                this.activity.progressBar.setProgress(newProgress);
                return;
            }
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        if (PatchProxy.proxy(new Object[]{view, title}, this, patchRedirect, false, 5820, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass handles the title first, and then the activity updates its own title with
        // it.
        super.onReceivedTitle(view, title);
        this.activity.setTitleInfo(title);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{view, url, message, result}, this, patchRedirect, false, 5821, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        // A null or empty message shows no toast, but the alert is still closed below.
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance(this.activity.mContext).showText(message);
        }
        // Cancelling the JsResult tells the page the alert is finished, so its script can go on.
        // Returning true stops the default alert dialog from showing.
        result.cancel();
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{view, url, message, result}, this, patchRedirect, false, 5822, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        // Confirm dialogs keep the superclass behaviour and are not turned into toasts.
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{view, url, message, defaultValue, result}, this, patchRedirect, false, 5823, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        // Prompts likewise fall back to the superclass, including the default value they offer.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
