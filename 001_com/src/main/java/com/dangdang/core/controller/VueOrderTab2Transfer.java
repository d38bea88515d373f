/*
 * Builds extras for the order web page opened on tab 2, and requires login. The base is the order
 * URL from AppSwitches when one is set, else the host plus "/mdd/vueorder"; "/index?" is added,
 * then "tab=2", then an installed-app flag, then common parameters. The inherited url is also
 * stored under action_webview and action.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VueOrderTab2Transfer extends Route {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	final Context context;
	final String url;

	VueOrderTab2Transfer(final PagerTransferAction action, Context appContext, String allSupportedUrl, Context context, String url) {
		super(appContext, allSupportedUrl);
		this.action=action;this.context=context;this.url=url;
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount,
			String preTitle) {
	
		PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, channelId, amount, preTitle}, this, patchRedirect, false, 23826, new Class[]{String.class, String.class,Integer.TYPE,String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		Bundle extras = new Bundle();
		// Parameters are appended in this order: tab, then isinstallreader (1 when the named
		// package is installed, otherwise 0), then common parameters. With an order URL "O" the
		// base reads "O/index?" before tab=2 is added.
		extras.putString("url", UrlBuilder.appendCommonParams(UrlBuilder.appendParam(UrlBuilder.appendParam(new StringBuffer(288).append(CommonUtils.isEmptyString(AppSwitches.getUrlOrder()) ? UrlBuilder.appendHost(new StringBuffer(288), "/mdd/vueorder", this.context) : new StringBuffer(288).append(AppSwitches.getUrlOrder())).append("/index?"), "tab=2", true), "isinstallreader="+(CommonUtils.isAppInstalled(this.context, "com.dangdang.reader") ? "1" : "0")), this.context).toString());
		extras.putString("action_webview", super.url);
		extras.putString("action", super.url);
		// Logging follows the build, so a failure while building the URL skips the event.
		DebugLog.logEventDetailed(this.context, amount, 4421, this.url, preTitle, 0, pageId, channelId);
		return extras;
	
	}

	@Override
	public final boolean requiresLogin() {
		
		return true;
	
	}

}
