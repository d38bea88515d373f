/*
 * Builds the URL of a points draw web page, with no event logging. A StringBuffer gets the search
 * URL prefix and path, then the common parameters, then the page_id taken from the query of the
 * route's url. The result is returned as url beside the original route url and a visible title.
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
 * Function: 积分 points draw 页面
 * 
 */
public final class PointsDrawTransfer extends Route {
	final PagerTransferAction action;
	final Context context;

	public static ChangeQuickRedirect patchRedirect;

	PointsDrawTransfer(PagerTransferAction paramPagerTransferAction,
			Context paramContext, String paramString, Context paramActivity) {
		super(paramContext, paramString);
		this.action = paramPagerTransferAction;
		this.context = paramActivity;
	}

	@Override
	public final Bundle createExtras(String referModule, String referPage,
			int pageId, String extra) {
		// If a patch in patchRedirect reports isSupported, its Bundle replaces the URL building
		// below.
		PatchProxyResult result = PatchProxy.proxy(
				new Object[] { referModule, referPage, pageId, extra },
				this, patchRedirect, false, 23743,
				new Class[] { String.class, String.class, int.class,
						String.class }, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// The local url is a buffer with initial capacity 288 and hides the inherited url field.
		// The field is used only through this.url.
		StringBuffer url = new StringBuffer(288);
		url = UrlBuilder.appendSearchUrl(context, url,
				"pointsdraw://",
				"/mdd/points_draw.php?");
		url = UrlBuilder.appendCommonParams(url, context, false);
		// For example, a route url ending in ?page_id=12 yields page_id=12, which is appended to
		// the built URL.
		Map<String, String> params = UrlUtils.parseParams(this.url);
		String id = params.get("page_id");

		url = UrlBuilder.appendParam(url, "page_id=" + id);
		Bundle bundle = new Bundle();
		bundle.putString("url", url.toString());
		bundle.putString("action_webview", this.url);
		bundle.putBoolean("is_show_title", true);
		return bundle;
	}
}
