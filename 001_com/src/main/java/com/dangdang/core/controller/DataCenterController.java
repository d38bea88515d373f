/*
 * Opens the data center web page, a route that requires login. createExtras logs the click, then
 * returns the data center URL from UrlBuilder, the route url under action_webview, a flag to show
 * the title bar, and portrait set to false. It matches the account-management route apart from the
 * URL source and that extra portrait flag.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 数据中心
 *
 */
public final class DataCenterController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String query;

	DataCenterController(PagerTransferAction transferAction, Context context, String url, Context context2,
			String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;
	}

	@Override
	public boolean requiresLogin() {
		return true;
	}

	@Override
	public Bundle createExtras(String subjectfroms, String subjects, int pageid,
			String index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { subjectfroms, subjects, pageid, index }, this,
				patchRedirect, false, 23749, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, pageid, 7300,query, index, 0,subjectfroms, subjects);
		Bundle extras = new Bundle();
		extras.putString("url", UrlBuilder.getDataCenterIndexUrl(context));
		extras.putString("action_webview", url);
		extras.putBoolean("is_show_title", true);
		// The only extra beyond the common web view fields; the account-management route does not
		// set it.
		extras.putBoolean("portrait", false);
		return extras;
	}
}
