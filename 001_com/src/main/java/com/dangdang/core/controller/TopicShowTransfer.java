/*
 * Returns extras carrying a "showid" taken from a link's query, after logging the event. A patch
 * override can replace the result. A bundle is returned whenever parsing yields a map.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class TopicShowTransfer extends Route {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	final Context context;
	final String url;

	TopicShowTransfer(final PagerTransferAction action, Context appContext, String allSupportedUrl, Context context, String url) {
		super(appContext, allSupportedUrl);
		this.action=action;this.context=context;this.url=url;
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount,
			String preTitle) {
	
		PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, channelId, amount, preTitle}, this, patchRedirect, false, 23827, new Class[]{String.class, String.class,Integer.TYPE,String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(this.context, amount, 7307, this.url, preTitle, 0, pageId, channelId);
		// Unlike its siblings, this parses the class's own url field rather than the inherited
		// Route url.
		Map<String, String> parseParams = UrlUtils.parseParams(this.url);
		Bundle extras = new Bundle();
		// If showid is absent, the map lookup yields null, and null is stored as the value.
		extras.putString("showid", parseParams.get("showid"));
		return extras;
	
	}

}
