/*
 * Handles JavaScript dialogs raised by the coupon page's WebView. Alerts become toasts on the
 * activity's context instead of modal dialogs, while confirm and prompt fall back to
 * WebChromeClient's default handling. Each callback first lets a hot patch supply its result.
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
 * WebChromeClient
 */
final public class CouponChromeClient extends WebChromeClient {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Activity whose context is used for the alert toasts.
	 */
	final ActivityH5GetCoupon coupon;
	CouponChromeClient(ActivityH5GetCoupon actH5Coupon){
		coupon=actH5Coupon;
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String msg, JsResult result) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, msg, result}, this, changeQuickRedirect, false, 1970, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
		// An empty or null message shows no toast, but the alert is still closed below.
		if (!TextUtils.isEmpty(msg)) {
			ToastManager.getInstance(coupon.mContext).showText(msg);
		}
		// Cancelling resolves the page's pending alert() call, and returning true tells the
		// WebView the dialog was handled, so it shows none of its own.
		result.cancel();
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, message, result}, this, changeQuickRedirect, false, 1971, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Falls through to WebChromeClient's base behaviour, which leaves the confirm dialog to
        // the WebView.
        return super.onJsConfirm(view, url, message, result);
    }

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
	    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, message, defaultValue, result}, this, changeQuickRedirect, false, 1972, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE);
	    if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
