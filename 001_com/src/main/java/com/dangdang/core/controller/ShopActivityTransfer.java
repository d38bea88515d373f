/*
 * Builds shop-activity extras. After a possible patch override it logs the link in its
 * shopactivity form, lets UrlUtils.parseShopBundle build a bundle from the inherited url, and adds
 * the rewritten link as old_action. Unlike ActivityTransfer, it sets no activitytype. A null
 * bundle passes through unchanged.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopActivityTransfer extends Route {

	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	final String url;
	final Context context;

	ShopActivityTransfer(PagerTransferAction action, Context appContext, String allSupportedUrl, String url, Context context) {
		super(appContext, allSupportedUrl);
		this.action=action; this.url=url; this.context=context;
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount, String preTitle) {

		PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, channelId, amount, preTitle}, this, patchRedirect, false, 23837, new Class[]{String.class, String.class,Integer.TYPE,String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		String replace = this.url.replace("shopactivity_new://", "shopactivity://").replace("&isold=true", "");
		DebugLog.logEventDetailed(this.context, amount, 6934, replace, preTitle, 0, pageId);
		Bundle parseShopBundle = UrlUtils.parseShopBundle(this.context, super.url, pageId, channelId, amount, preTitle);
		if (parseShopBundle != null) {
			parseShopBundle.putString("old_action", replace);
		}
		return parseShopBundle;
	
	}

}
