/*
 * Routes link loads in the coupon WebView through the app's page navigator, and hides the
 * activity's loading view when a page finishes. A hot patch may replace shouldOverrideUrlLoading;
 * in the other two callbacks the superclass call runs on both paths.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * webviewclient
 */
@NBSInstrumented
final public class CouponWebViewClient extends NBSWebViewClient {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ActivityH5GetCoupon coupon;
	CouponWebViewClient(ActivityH5GetCoupon actH5Coupon){
		coupon=actH5Coupon;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 1973, new Class[]{WebView.class, String.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
		// Returning true for every URL, empty ones included, means the WebView itself never
		// navigates; an empty URL is simply dropped.
		if (!TextUtils.isEmpty(url)) {
			if (url.contains("back://")) {
				coupon.finish();
			}
			PageNavigator.openPage(coupon, url);
		}
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 1974, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            super.onPageFinished(view, url);
        }else{
    		super.onPageFinished(view, url);
    		// Only the unpatched path hides the loading indicator.
    		coupon.hideLoading();
        }
    }

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	    if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 1975, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            super.onPageStarted(view, url, favicon);
        }else{
	    	super.onPageStarted(view, url, favicon);
        }
    }
}
