/*
 * Builds the URL of a purchase coupon web page without logging an event. A StringBuffer receives
 * the search URL prefix and path, then the common parameters, then the id read from the query of
 * the route's url. The Bundle holds that URL, the route url and a visible title.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Function: 购买优惠券.
 * 
 */
public final class PurchaseCouponTransfer extends Route {
	final PagerTransferAction action;
	final Context context;

	public static ChangeQuickRedirect patchRedirect;

	PurchaseCouponTransfer(PagerTransferAction paramPagerTransferAction,
			Context paramContext, String paramString, Context paramActivity) {
		super(paramContext, paramString);
		this.action = paramPagerTransferAction;
		this.context = paramActivity;
	}

	@Override
	public final Bundle createExtras(String referModule, String referPage,
			int pageId, String extra) {
		// If patchRedirect holds a patch that reports isSupported, its Bundle is returned and no
		// URL is built.
		PatchProxyResult result = PatchProxy.proxy(
				new Object[] { referModule, referPage, pageId, extra },
				this, patchRedirect, false, 23742,
				new Class[] { String.class, String.class, int.class,
						String.class }, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// The buffer starts with capacity 288. The local name url hides the inherited field, which
		// is reached only via this.url.
		StringBuffer url = new StringBuffer(288);
		url = UrlBuilder.appendSearchUrl(context, url, "purchasecoupon://",
				"/mdd/purchase_coupon.php?");
		url = UrlBuilder.appendCommonParams(url, context, false);
		// For example, a route url whose query has id=55 adds id=55 to the built URL.
		Map<String, String> params = UrlUtils.parseParams(this.url);
		String id = params.get("id");

		url = UrlBuilder.appendParam(url, "id=" + id);
		Bundle bundle = new Bundle();
		bundle.putString("url", url.toString());
		bundle.putString("action_webview", this.url);
		bundle.putBoolean("is_show_title", true);
		return bundle;
	}
}
