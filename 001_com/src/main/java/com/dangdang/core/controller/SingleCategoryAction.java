/*
 * Logs an event and, when the inherited url has parameters, returns a Bundle with only cid1,
 * stored under the key Singlecid1; cid2 is ignored. A url without '=' yields null.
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

public final class SingleCategoryAction extends BaseTransferAction {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	/**
	 * Link from construction, distinct from the buildBundle parameter of the same name.
	 */
	final String linkUrl;

	SingleCategoryAction(PagerTransferAction action, Context context, String url, Context pageContext, String linkUrl) {
		super(context, url);
		this.action = action;
		this.context = pageContext;
		this.linkUrl = linkUrl;
	}

	@Override
	public final Bundle buildBundle(String linkUrl, String logExtend, int linkPageId, String consLogInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{linkUrl, logExtend, linkPageId, consLogInfo}, this, changeQuickRedirect, false, 27940, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// The field linkUrl and this call's linkUrl parameter both go into the event, field first.
		AppLogger.logEvent(context, linkPageId, 6894, this.linkUrl, consLogInfo, 0, linkUrl);
		if (url.contains("=")) {
			Map<String, String> maps = SchemeUrlUtils.parseParams(url);
			Bundle bundle = new Bundle();
			// The key differs from the category actions' cid1, so cid1=4 arrives as Singlecid1=4.
			bundle.putString("Singlecid1", maps.get("cid1"));
			return bundle;
		} else {
			return null;
		}
	}
}
