/*
 * Builds the launch extras for the account-management web page, a route that demands a signed-in
 * user. createExtras logs the click with the raw query, then returns a Bundle holding the page URL
 * from UrlBuilder, the original route url under action_webview, and a flag to show the title bar.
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
 * 账户管理
 *
 */
public final class AccountManageController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String query;

	/**
	 * Route receives the first context, while the context field keeps context2, which is the one
	 * the logging and URL building use.
	 */
	AccountManageController(PagerTransferAction transferAction, Context context, String url, Context context2,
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
		// When a patch redirect supports this method, its result is returned as-is and the body
		// below is skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[] { subjectfroms, subjects, pageid, index }, this,
				patchRedirect, false, 23748, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, pageid, 7302,query, index, 0, subjectfroms, subjects);
		Bundle extras = new Bundle();
		extras.putString("url", UrlBuilder.getAccountManageIndexUrl(context));
		// url is not a parameter here; it is the route URL handed to Route in the constructor.
		extras.putString("action_webview", url);
		extras.putBoolean("is_show_title", true);
		return extras;
	}

}
