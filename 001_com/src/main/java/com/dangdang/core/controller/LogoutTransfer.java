/*
 * Handles a logout route that builds no extras. After the patch check it logs a detailed event
 * with extra2, sets a coupon flag through AppPreferences and returns null. requiresLogin reports
 * true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LogoutTransfer extends Route {
	final PagerTransferAction action;
	final Context context;
	/**
	 * Extra string from the constructor, used only in the log call.
	 */
	final String extra2;

	public static ChangeQuickRedirect patchRedirect;

	LogoutTransfer(PagerTransferAction paramPagerTransferAction,
			Context paramContext, String paramString1,
			Context paramActivity, String paramString2) {
		super(paramContext, paramString1);
		this.action = paramPagerTransferAction;
		this.context = paramActivity;
		this.extra2 = paramString2;
	}

	@Override
	public final Bundle createExtras(String referModule, String referPage,
			int pageId, String extra) {
		// A supported patch result from patchRedirect returns early and skips the flag update.
		PatchProxyResult result = PatchProxy.proxy(
				new Object[] { referModule, referPage, pageId, extra },
				this, patchRedirect, false, 23741,
				new Class[] { String.class, String.class, int.class,
						String.class }, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, pageId, 4173, extra2, extra, 0,
				referModule, referPage);
		// Runs before the return, so the flag is set each time extras are requested, unless a
		// patch takes over.
		AppPreferences.setCouponFlag(context);
		return null;
	}

	@Override
	public final boolean requiresLogin() {
		return true;
	}
}
