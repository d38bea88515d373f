/*
 * Builds extras holding one "url" for a topic comment list web page. The address is formed from
 * the touch host that CommonUtils returns for the context, then common parameters, then whatever
 * follows the scheme in the inherited url. The event is logged before the build, and a patch
 * override can replace the whole result.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TopicCommentListTransfer extends Route {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	final Context context;
	final String url;

	TopicCommentListTransfer(final PagerTransferAction action, Context appContext, String allSupportedUrl, Context context, String url) {
		super(appContext, allSupportedUrl);
		this.action=action;this.context=context;this.url=url;
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount,
			String preTitle) {
	
		PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, channelId, amount, preTitle}, this, patchRedirect, false, 23831, new Class[]{String.class, String.class,Integer.TYPE,String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(this.context, amount, 7120, this.url, preTitle, 0, pageId, channelId);
		StringBuffer appendCommonParams = UrlBuilder.appendCommonParams(new StringBuffer(288).append("http://" + CommonUtils.getTouchHost(this.context) + "/topic_comment_list.php?"), this.context, false);
		String pathAfterScheme = UrlUtils.getPathAfterScheme(super.url);
		// An empty remainder after the scheme adds no extra parameters.
		if (!CommonUtils.isEmptyString(pathAfterScheme)) {
			UrlBuilder.appendParam(appendCommonParams, pathAfterScheme, false);
		}
		
	
		Bundle extras = new Bundle();
		extras.putString("url", appendCommonParams.toString());
		return extras;
	
	}

}
