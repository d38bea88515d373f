/*
 * Logs a navigation event. When the inherited url carries query parameters, it copies their cid1
 * and cid2 values into a Bundle; a url with no '=' yields null instead of a Bundle.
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

public final class CategoryAction extends BaseTransferAction {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	/**
	 * Link captured at construction, while the pageContext argument is what the field context
	 * holds.
	 */
	final String linkUrl;

	CategoryAction(PagerTransferAction action, Context context, String url, Context pageContext, String linkUrl) {
		super(context, url);
		this.action = action;
		this.context = pageContext;
		this.linkUrl = linkUrl;
	}

	@Override
	public final Bundle buildBundle(String linkUrl, String logExtend, int linkPageId, String consLogInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{linkUrl, logExtend, linkPageId, consLogInfo}, this, changeQuickRedirect, false, 27939, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// The field linkUrl and the parameter of the same name are both passed, the field before
		// the event id's neighbours and the parameter last.
		AppLogger.logEvent(context, linkPageId, 6893, this.linkUrl, consLogInfo, 0, linkUrl);
		// A single '=' anywhere is enough to parse, and a missing cid key just stores a null
		// string in the Bundle.
		if (url.contains("=")) {
			Map<String, String> maps = SchemeUrlUtils.parseParams(url);
			Bundle bundle = new Bundle();
			bundle.putString("cid1", maps.get("cid1"));
			bundle.putString("cid2", maps.get("cid2"));
			return bundle;
		} else {
			return null;
		}
	}
}
