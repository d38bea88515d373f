/*
 * Logs an event and returns a Bundle that always carries isFZ=true. It adds Singlecid1, taken from
 * the url's cid1, when the url contains '=', and unlike the non-FZ single-category action it never
 * returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class SingleCategoryFzAction extends BaseTransferAction {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	final String linkUrl;

	SingleCategoryFzAction(PagerTransferAction action, Context context, String url, Context pageContext, String linkUrl) {
		super(context, url);
		this.action = action;
		this.context = pageContext;
		this.linkUrl = linkUrl;
	}

	@Override
	public final Bundle buildBundle(String linkUrl, String logExtend, int linkPageId, String consLogInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{linkUrl, logExtend, linkPageId, consLogInfo}, this, changeQuickRedirect, false, 27937, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		AppLogger.logEvent(context, linkPageId, 6947, this.linkUrl, consLogInfo, 0, linkUrl);
		Bundle bundle = new Bundle();
		// For "?cid1=4&cid2=9" only Singlecid1=4 is copied, and cid2 is never read.
		if (url.contains("=")) {
			Map<String, String> params = SchemeUrlUtils.parseParams(url);
			bundle.putString("Singlecid1", params.get("cid1"));
		}
		// Set on both branches, so a url without '=' still gives a Bundle with this flag alone.
		bundle.putBoolean("isFZ", true);
		return bundle;
	}
}
