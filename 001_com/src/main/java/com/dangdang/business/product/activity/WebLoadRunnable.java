/*
 * Loads one URL into a MagicTencentX5WebView when run and reports the load to Sensors tracking.
 * Any Throwable from either call is printed rather than thrown out of run().
 */
package com.dangdang.business.product.activity;

import com.dangdang.buy2.magicproduct.widget.MagicTencentX5WebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class WebLoadRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicProductActivity activity;
	final String url;
	final MagicTencentX5WebView view;

	WebLoadRunnable(MagicProductActivity activity, MagicTencentX5WebView tencentX5WebView, String url) {
		this.activity = activity;
		this.view = tencentX5WebView;
		this.url = url;
	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2084, new Class[0], Void.TYPE).isSupported) {
			try {
				MagicTencentX5WebView tencentX5WebView = this.view;
				String url = this.url;
				tencentX5WebView.loadUrl(url);
				// Tracking gets the same view and URL right after loadUrl, so it records the page
				// that was just requested.
				SensorsDataAutoTrackHelper.loadUrl2(tencentX5WebView, url);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}
}
