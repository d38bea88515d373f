/*
 * Logs a navigation event and returns a Bundle holding only isFZ=true. The url is never parsed, so
 * no category ids are passed on.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FzFlagAction extends BaseTransferAction {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	/**
	 * Link kept from construction, while the pageContext argument is stored as context and used
	 * for logging.
	 */
	final String linkUrl;

	FzFlagAction(PagerTransferAction action, Context context, String url, Context pageContext, String linkUrl) {
		super(context, url);
		this.action = action;
		this.context = pageContext;
		this.linkUrl = linkUrl;
	}

	@Override
	public final Bundle buildBundle(String linkUrl, String logExtend, int linkPageId, String consLogInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{linkUrl, logExtend, linkPageId, consLogInfo}, this, changeQuickRedirect, false, 27936, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// The field linkUrl set at construction goes in before the trailing values, and the call's
		// own linkUrl parameter comes last.
		AppLogger.logEvent(context, linkPageId, 6949, this.linkUrl, consLogInfo, 0, linkUrl);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isFZ", true);
		return bundle;
	}
}
