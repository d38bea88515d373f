/*
 * Performs side effects only. buildBundle sets a balance flag on the page context and logs an
 * event, then returns null, while isHandledLocally reports true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LoginCheckAction extends BaseTransferAction {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	final String linkUrl;

	LoginCheckAction(PagerTransferAction action, Context context, String url, Context pageContext, String linkUrl) {
		super(context, url);
		this.action = action;
		this.context = pageContext;
		this.linkUrl = linkUrl;
	}

	@Override
	public final Bundle buildBundle(String linkUrl, String logExtend, int linkPageId, String consLogInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{linkUrl, logExtend, linkPageId, consLogInfo}, this, changeQuickRedirect, false, 27941, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// The flag is set before the event is logged, so it is already in place if the logging
		// call throws.
		DataHelper.setBalanceFlag(context);
		// Unlike the category actions, logExtend is passed too, after the parameter linkUrl.
		AppLogger.logEvent(context, linkPageId, 4182, this.linkUrl, consLogInfo, 0, linkUrl, logExtend);
		return null;
	}

	@Override
	public final boolean isHandledLocally() {
		return true;
	}
}
