/*
 * Logs a navigation event and returns null extras, so it carries no page data, and it always
 * reports that login is required. A hot patch on patchRedirect can still supply a bundle in place
 * of that null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StatsOnlyTransfer extends Route {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	final Context context;
	final String url;

	StatsOnlyTransfer(final PagerTransferAction action, Context appContext, String allSupportedUrl, Context context, String url) {
		super(appContext, allSupportedUrl);
		this.action=action;this.context=context;this.url=url;
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount,
			String preTitle) {
	
		PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, channelId, amount, preTitle}, this, patchRedirect, false, 23830, new Class[]{String.class, String.class,Integer.TYPE,String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// Logging happens before returning null, so the event is recorded even though no extras
		// are produced.
		DebugLog.logEventDetailed(this.context, amount, 8902, this.url, preTitle, 0, pageId, channelId);
		return null;
	
	}

	@Override
	public final boolean requiresLogin() {
	
		return true;
	
	}

}
