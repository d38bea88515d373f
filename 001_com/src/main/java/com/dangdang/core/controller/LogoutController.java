/*
 * Handles the logout route, which counts as requiring login. createExtras logs the event with the
 * query and both subject strings, then calls AppPreferences.setDdMoneyFlag on the stored context
 * and returns null, so this route hands no extras Bundle back to its caller.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 *  退出登录
 */
public final class LogoutController extends Route{     
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String query;
	/**
	 * Route receives the first context; the context field holds context2, which is used for
	 * logging and setDdMoneyFlag.
	 */
	LogoutController(PagerTransferAction transferAction, Context context, String url, Context context2,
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
				patchRedirect, false, 23753, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, pageid, 4174,query, index, 0,subjectfroms, subjects);
		// This call runs before the null return, so the flag is set on every unpatched logout,
		// whatever the query contains.
		AppPreferences.setDdMoneyFlag(context);
		return null;
	}
	@Override
	public boolean requiresLogin() {
		return true;
	}
}
