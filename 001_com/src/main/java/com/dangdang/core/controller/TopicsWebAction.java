/*
 * Logs an event, then builds a topics web address from the page_id and im_ab parameters of the
 * inherited url. It returns that address together with the url itself, for a web view that shows
 * its title.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class TopicsWebAction extends BaseTransferAction {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	final String linkUrl;

	TopicsWebAction(PagerTransferAction action, Context context, String url, Context pageContext, String linkUrl) {
		super(context, url);
		this.action = action;
		this.context = pageContext;
		this.linkUrl = linkUrl;
	}

	@Override
	public final Bundle buildBundle(String linkUrl, String logExtend, int linkPageId, String consLogInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{linkUrl, logExtend, linkPageId, consLogInfo}, this, changeQuickRedirect, false, 27943, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		AppLogger.logEvent(context, linkPageId, 6891, this.linkUrl, consLogInfo, 0, linkUrl);
		Map<String, String> topicMap = SchemeUrlUtils.parseParams(url);
		// Both values may be null, and String.valueOf turns null into the text "null", so a
		// missing page_id gives "page_id=null".
		String pageId = topicMap.get("page_id");
		String im_ab = topicMap.get("im_ab");
		StringBuffer temp = new StringBuffer(288);
		// Read from the innermost call outward: the search base with the topics path comes first,
		// then page_id, then im_ab, then the common parameters. With page_id=12 and im_ab=a, the
		// query carries them in that order.
		temp = UrlBuilder.appendCommonParams(UrlBuilder.appendParam(UrlBuilder.appendParam(UrlBuilder.appendSearchUrl(context,
				temp, "servicecenter://", "/mdd/topics.php?"), "page_id=".concat(String.valueOf(pageId)), true),
				"im_ab=".concat(String.valueOf(im_ab)), false), context, false);

		Bundle bundle = new Bundle();
		bundle.putString("url", temp.toString());
		bundle.putBoolean("is_show_title", true);
		bundle.putString("action_webview", url);
		return bundle;
	}
}
