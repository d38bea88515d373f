/*
 * Builds extras for the order web page on tab 3, and requires login. It matches
 * VueOrderTab2Transfer apart from the tab value and the logged event code. The base is the
 * AppSwitches order URL or, when that is empty, the host plus "/mdd/vueorder"; "/index?", "tab=3",
 * the installed-app flag and common parameters follow. The inherited url goes under action_webview
 * and action.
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

public final class VueOrderTab3Transfer extends Route {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	final Context context;
	final String url;

	VueOrderTab3Transfer(PagerTransferAction action, Context appContext, String vueorder, Context context, String url) {
		super(appContext, vueorder);
		this.action=action;this.context=context;this.url=url;
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount, String preTitle) {
	
		PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, channelId, amount, preTitle}, this, patchRedirect, false, 23834, new Class[]{String.class, String.class,Integer.TYPE,String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		Bundle bundle = new Bundle();
		// An empty order switch falls back to the host-based path. For example, with order URL "O"
		// the buffer starts "O/index?" and then gains tab=3 and isinstallreader=1 or 0.
		StringBuffer appendCommonParams = UrlBuilder.appendCommonParams(UrlBuilder.appendParam(UrlBuilder.appendParam(new StringBuffer(288).append(CommonUtils.isEmptyString(AppSwitches.getUrlOrder()) ? UrlBuilder.appendHost(new StringBuffer(288), "/mdd/vueorder", this.context) : new StringBuffer(288).append(AppSwitches.getUrlOrder())).append("/index?"), "tab=3", true), "isinstallreader=" + (CommonUtils.isAppInstalled(this.context, "com.dangdang.reader") ? "1" : "0")), this.context);
		 bundle.putString("url", appendCommonParams.toString());
		bundle.putString("action_webview", super.url);
		bundle.putString("action", super.url);
		// The event is logged only after the bundle is filled, just before returning.
		DebugLog.logEventDetailed(this.context, amount, 4419, this.url, preTitle, 0, pageId, channelId);
		return bundle;
	
	}

	@Override
	public final boolean requiresLogin() {
		
		return true;
	
	}

}
