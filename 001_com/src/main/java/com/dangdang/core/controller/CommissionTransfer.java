/*
 * Routes to a commission web page and demands a signed-in user. createExtras logs a detailed event
 * carrying extra4 and both refer values. It then returns the commission URL from UrlBuilder, the
 * route's url under action_webview and a visible title. requiresLogin reports true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommissionTransfer extends Route {
	final PagerTransferAction action;
	final Context context;
	/**
	 * Extra string from the constructor, sent with each logged event.
	 */
	final String extra4;

	public static ChangeQuickRedirect patchRedirect;

	CommissionTransfer(PagerTransferAction paramPagerTransferAction,
			Context paramContext, String paramString1,
			Context paramActivity, String paramString2) {
		super(paramContext, paramString1);
		this.action = paramPagerTransferAction;
		this.context = paramActivity;
		this.extra4 = paramString2;
	}

	@Override
	public final Bundle createExtras(String referModule, String referPage,
			int pageId, String extra) {
		// A patch in patchRedirect that reports isSupported supplies the Bundle instead of the
		// code below.
		PatchProxyResult result = PatchProxy.proxy(
				new Object[] { referModule, referPage, pageId, extra },
				this, patchRedirect, false, 23745,
				new Class[] { String.class, String.class, int.class,
						String.class }, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, pageId, 7304, extra4, extra, 0,
				referModule, referPage);

		Bundle bundle = new Bundle();
		bundle.putString("url", UrlBuilder.getCommissionUrl(context));
		bundle.putString("action_webview", this.url);
		bundle.putBoolean("is_show_title", true);
		return bundle;
	}

	@Override
	public final boolean requiresLogin() {
		return true;
	}
}
