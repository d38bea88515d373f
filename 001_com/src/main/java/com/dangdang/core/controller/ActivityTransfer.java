/*
 * Builds launch extras for an activity link. A hot patch registered on patchRedirect can replace
 * the whole result; otherwise the link is logged in its ddshop form and UrlUtils.parseShopBundle
 * turns the inherited Route url into a shop bundle. That bundle is then tagged with activitytype 3
 * and the rewritten link as old_action. A null bundle from the parser is returned unchanged, with
 * no tags.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActivityTransfer extends Route {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	final String url;
	final Context context;

	ActivityTransfer(PagerTransferAction action, Context appContext, String allSupportedUrl, String url, Context context) {
		super(appContext, allSupportedUrl);
		this.action=action; this.url=url; this.context=context;
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount, String preTitle) {
	
		// PatchProxy reports isSupported when a patch answers for this method, and its result then
		// replaces the body below.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, channelId, amount, preTitle}, this, patchRedirect, false, 23835, new Class[]{String.class, String.class,Integer.TYPE,String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		String replace = this.url.replace("ddshop_new://", "ddshop://");
		DebugLog.logEventDetailed(this.context, amount, 4200, replace, preTitle, 0, pageId, channelId);
		Bundle parseShopBundle = UrlUtils.parseShopBundle(this.context, super.url, pageId, channelId, amount, preTitle);
		if (parseShopBundle != null) {
			parseShopBundle.putInt("activitytype", 3);
			parseShopBundle.putString("old_action", replace);
		}
		return parseShopBundle;
	
	}

}
