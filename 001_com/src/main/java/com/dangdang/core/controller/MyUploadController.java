/*
 * Opens the user's uploads as a web page. createExtras logs the click, builds a URL from the base
 * host with the /h5-myupload path and the common parameters, then appends customerid and tab taken
 * from the route query. The Bundle carries that URL, the route url, a fixed page id, and the title
 * and auction flags.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 我的上传
 *
 */
public final class MyUploadController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String query;

	MyUploadController(PagerTransferAction transferAction, Context context, String url, Context context2,
			String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;
	}

	@Override
	public Bundle createExtras(String subjectfroms, String subjects, int pageid,
			String index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { subjectfroms, subjects, pageid, index }, this,
				patchRedirect, false, 23760, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEvent(context, pageid, 6969, url, index, 0,subjectfroms);
		StringBuffer host = new StringBuffer(288);
		host = UrlBuilder.appendBaseHost(host, "/h5-myupload?", context);
		host = UrlBuilder.appendCommonParams(host, context, false);
		// Both parameters come from the query as given; "customerid=5&tab=2" appends
		// "customerid=5" and then "tab=2".
		Map<String, String> map = UrlUtils.parseParams(query);
		// A key missing from the query is concatenated as the text "null" rather than skipped.
		host = UrlBuilder.appendParam(host, "customerid="+map.get("customerid"));
		host = UrlBuilder.appendParam(host, "tab="+map.get("tab"));
		Bundle extras = new Bundle();
		extras.putString("url", host.toString());
		extras.putString("action_webview", url);
		extras.putInt("page_id", 1932);
		extras.putBoolean("is_show_title", true);
		extras.putBoolean("is_auction", true);

		return extras;
	}

}
