/*
 * Chrome client for the store page's web view from Tencent's web SDK. It drives the activity's
 * progress bar from the page load progress, and it turns JavaScript alerts into toasts instead of
 * dialogs. Confirm and prompt dialogs are left to the base client's default handling. Each method
 * first lets an installed patch take over, and if one does, it returns that patch's result.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public final class StoreWebChromeClient extends WebChromeClient {
    /**
     * patch class
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    StoreWebChromeClient(StoreActivity activity) {
        this.activity = activity;
    }

    final StoreActivity activity;

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(progress)}, this, changeQuickRedirect, false, 5574,
                new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onProgressChanged(view, progress);
        // Below 100 the bar shows the current value; for example, 40 sets it to 40. At 100 the bar
        // becomes invisible, which hides it but keeps its layout space.
        if (progress < 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(progress);
        } else {
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, url, message, result}, this, changeQuickRedirect, false, 5575,
                new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            // The patched method's boolean replaces this method's own return value.
            return (boolean)patchProxyResult.result;
        }
        // An empty message shows no toast, but the alert is still completed.
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance(activity.mContext).showText(message);
        }
        // cancel() answers the script's alert so the script can resume. Returning true tells the
        // web view that it needs no dialog of its own.
        result.cancel();
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, url, message, result}, this, changeQuickRedirect, false, 5576,
                new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean)patchProxyResult.result;
        }
        // Confirm keeps the default behavior of the SDK's base client.
        return super.onJsConfirm(view, url, message, result);
    }


    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, url, message, defaultValue, result}, this, changeQuickRedirect, false, 5577,
                new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean)patchProxyResult.result;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
