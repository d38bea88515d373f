/*
 * Web chrome client for SettleH5Activity that reports page load timing and turns JavaScript alerts
 * into toasts. onProgressChanged writes each progress step to the debug log. On the first reach of
 * 100, it logs an event with the time since the activity's startTime and then clears enableLoading
 * so later completions are not reported. Alerts show their message as a toast, while confirm and
 * prompt fall through to the default WebChromeClient handling.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SettleH5ChromeClient extends WebChromeClient {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SettleH5Activity activity;
	
	SettleH5ChromeClient(SettleH5Activity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (PatchProxy.proxy(new Object[]{view, newProgress}, this, changeQuickRedirect, false, 5372, new Class[]{WebView.class, int.class},
                void.class).isSupported) {
            return;
        }
        super.onProgressChanged(view, newProgress);

        // Values below 100 only go to the debug log; 100 or more enters the completion branch.
        if (newProgress >= 100) {
            // only the first completed load is reported
            if(activity.enableLoading) {
                // Elapsed time is the wall-clock difference in milliseconds, cast to int; a
                // startTime 1500 ms earlier yields 1500.
                int elapsedMill = (int) (System.currentTimeMillis() - activity.startTime);
                String descInfo = "type=加载成功";
                DebugLog.logEventDetailed(activity.mContext,
                        activity.getPageID(),
                        6004,
                        "",
                        "",
                        elapsedMill,
                        descInfo);
                DebugLog.debug("加载进度：完成");
                DebugLog.debug("加载时长：" + elapsedMill);
                
                activity.enableLoading = false;
            }
        } else {
            DebugLog.debug("加载进度：" + newProgress);
        }
	}
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, message, result}, this, changeQuickRedirect, false, 5373,
				new Class[]{WebView.class, String.class, String.class, JsResult.class}, boolean.class);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		// A null or empty message shows no toast, but the result is still cancelled below.
		if (!TextUtils.isEmpty(message)) {
			ToastManager.getInstance(activity.mContext).showText(message);
		}
		// Returning true tells the WebView the alert is handled, so it shows no dialog of its own.
		// The script waits until the JsResult is resolved, which is why cancel is called on every
		// path.
		result.cancel();
		return true;
	}

	@Override
	public final boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, message, result}, this, changeQuickRedirect, false, 5374,
				new Class[]{WebView.class, String.class, String.class, JsResult.class}, boolean.class);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		// Confirm is left to the base class, which returns false so the WebView applies its
		// default behaviour.
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public final boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, message, defaultValue, result}, this, changeQuickRedirect, false, 5375,
				new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class},
				boolean.class);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		// Prompt is likewise left to the base class default.
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}
}
