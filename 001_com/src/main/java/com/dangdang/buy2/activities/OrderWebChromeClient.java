/*
 * Web chrome client for OrderWebActivity. It drives the activity's progress bar from load progress
 * and copies page titles into the activity's title. JavaScript alerts become toasts, while confirm
 * and prompt dialogs are left to the base client. Each callback first asks the Robust patch proxy
 * and returns the patched result when one is supported.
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

public final class OrderWebChromeClient extends WebChromeClient {

	public static ChangeQuickRedirect changeRedirect;

	final OrderWebActivity activity;

	OrderWebChromeClient(OrderWebActivity oWebActivity) {
		activity = oWebActivity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (PatchProxy.proxy(new Object[] { view, newProgress }, this,
				changeRedirect, false, 5892,
				new Class[] { WebView.class, int.class }, void.class)
				.isSupported) {
			return;
		}
		// The JS monitoring hook receives every progress value before the bar is updated.
		NBSWebChromeX5Client.initJSMonitorX5(view, newProgress);
		// Below 100 the bar is shown with the exact value, so 40 draws 40 percent. At 100 the load
		// is complete and the bar is hidden.
		if (newProgress < 100) {
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.progressBar.setProgress(newProgress);
		} else {
			activity.progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		if (PatchProxy.proxy(new Object[] { view, title }, this,
				changeRedirect, false, 5893,
				new Class[] { WebView.class, String.class }, void.class)
				.isSupported) {
			return;
		}
		// The base client handles the title first, then the activity displays it.
		super.onReceivedTitle(view, title);
		activity.setTitleInfo(title);
	}

	@Override
	public final boolean onJsAlert(WebView paramWebView, String paramString1,
							 String paramString2, JsResult paramJsResult) {

		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { paramWebView, paramString1,
				paramString2, paramJsResult }, this, changeRedirect, false,
				5894, new Class[] { WebView.class, String.class, String.class,
						JsResult.class }, boolean.class);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
        // The alert's message, the second string, becomes a toast. An empty or null message shows
        // nothing.
        if (!TextUtils.isEmpty(paramString2)) {
            ToastManager.getInstance(activity.mContext).show(paramString2);
        }
        // Cancelling the result and returning true marks the alert as handled. No native dialog
        // opens and the page's alert call returns immediately.
        paramJsResult.cancel();
        return true;
	}

	@Override
	public final boolean onJsConfirm(WebView paramWebView, String paramString1,
							   String paramString2, JsResult paramJsResult) {

		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { paramWebView, paramString1,
				paramString2, paramJsResult }, this, changeRedirect, false,
				5895, new Class[] { WebView.class, String.class, String.class,
						JsResult.class }, boolean.class);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		// Confirm dialogs get the base client's default handling.
		return super.onJsConfirm(paramWebView, paramString1, paramString2,
				paramJsResult);
	}

	@Override
	public final boolean onJsPrompt(WebView paramWebView, String paramString1,
							  String paramString2, String paramString3,
							  JsPromptResult paramJsPromptResult) {

		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { paramWebView, paramString1,
				paramString2, paramString3, paramJsPromptResult }, this,
				changeRedirect, false, 5896, new Class[] { WebView.class,
						String.class, String.class, String.class,
						JsPromptResult.class }, boolean.class);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		// Prompt dialogs get the base client's default handling.
		return super.onJsPrompt(paramWebView, paramString1, paramString2,
				paramString3, paramJsPromptResult);
	}

}
