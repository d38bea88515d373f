/*
 * Opens the payment-result web screen: it builds a pay center URL for the success or failure path
 * and starts DDPayResultH5Activity with it in the pay_center_url_flag extra.
 */
package com.dangdang.buy2.paycenter;

import android.content.Context;
import android.content.Intent;

import com.dangdang.buy2.model.PayExtData;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class H5LaunchRunnable implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final Context context;
	final PayExtData payExtData;

	H5LaunchRunnable(final Context context, final PayExtData payExtData) {
		this.context = context;
		this.payExtData = payExtData;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new java.lang.Object[0], this, patchRedirect, false, 17278, new java.lang.Class[0], java.lang.Void.TYPE).isSupported) {
			return;
		}
		// Success picks the "/payok.php?" path, which DDPayResultH5Activity checks on back press;
		// failure picks the fail path with type sdk, and PayUrlBuilder forms the full URL from
		// that path, the context and payExtData.
		final String url = PayUrlBuilder.buildPayCenterUrl(context, payExtData.isSuccess() ? "/payok.php?" : "/paycenter.php?action=fail&type=sdk&", payExtData);
		final Intent intent = new Intent(context, DDPayResultH5Activity.class);
		intent.putExtra("pay_center_url_flag", url);
		// The URL is logged before and after startActivity, so the second entry shows the launch
		// call returned.
		DebugLog.info("PayCenterUtil", "PAY_CENTER_URL_FLAG:".concat(String.valueOf(url)));
		context.startActivity(intent);
		DebugLog.info("PayCenterUtil", "startActivity:".concat(String.valueOf(url)));
	}
}
