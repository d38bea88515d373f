/*
 * Logs an event, then parses the inherited url. When that yields at least one parameter, it
 * returns a Bundle with book_id, toreply and requestid; otherwise it returns null. Unlike the
 * category actions, it parses without first checking for '='.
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

/**
 * Description : 回复书评
 */
public final class ReplyBookAction extends BaseTransferAction {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	final String linkUrl;

	ReplyBookAction(PagerTransferAction action, Context context, String url, Context pageContext, String linkUrl) {
		super(context, url);
		this.action = action;
		this.context = pageContext;
		this.linkUrl = linkUrl;
	}

	@Override
	public final Bundle buildBundle(String linkUrl, String logExtend, int linkPageId, String consLogInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{linkUrl, logExtend, linkPageId, consLogInfo}, this, changeQuickRedirect, false, 27934, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// Logging happens before parsing, so an event is recorded even when null is returned.
		AppLogger.logEvent(context, linkPageId, 6870, this.linkUrl, consLogInfo, 0, linkUrl);
		Map<String, String> params = SchemeUrlUtils.parseParams(url);
		Bundle bundle = new Bundle();
		// Both a null map and an empty map lead to null, while a map without book_id still returns
		// a Bundle with that key null.
		if (params != null && params.size() > 0) {
			bundle.putString("book_id", params.get("book_id"));
			bundle.putString("toreply", params.get("toreply"));
			bundle.putString("requestid", params.get("requestid"));
			return bundle;
		}
		return null;
	}
}
