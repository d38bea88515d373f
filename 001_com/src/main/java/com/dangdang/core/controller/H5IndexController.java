/*
 * Opens the discovery home web page. createExtras logs the click, builds a URL from the base host
 * with the /h5-index path, the common parameters (called with false, where the auction detail
 * route passes true) and the customer id stored in AppPreferences. It then returns that URL with
 * the route url, a fixed page id, and the title and auction flags.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 发现页面
 *
 */
public final class H5IndexController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String query;

	H5IndexController(PagerTransferAction transferAction, Context context, String url, Context context2,
			String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;
	}

	@Override
	public Bundle createExtras(String subjectfroms, String subjects, int pageid,
			String index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { subjectfroms, subjects, pageid, index }, this,
				patchRedirect, false, 23759, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEvent(context, pageid, 6965, url, index, 0,subjectfroms);
		StringBuffer host = new StringBuffer(288);
		host = UrlBuilder.appendBaseHost(host, "/h5-index?", context);
		host = UrlBuilder.appendCommonParams(host, context, false);
		// The customer id comes from stored preferences, not from the route query, so a link
		// cannot choose whose page is shown; the upload route reads it from the query instead.
		host = UrlBuilder.appendParam(host, "customerid="+AppPreferences.getCustomId(context));
		UrlUtils.parseParams(query);
		Bundle extras = new Bundle();
		extras.putString("url", host.toString());
		extras.putString("action_webview", url);
		extras.putInt("page_id", 1914);
		extras.putBoolean("is_show_title", true);
		extras.putBoolean("is_auction", true);

		return extras;
	}

}
