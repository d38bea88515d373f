/*
 * Opens a product index web page for signed-in users. createExtras logs a detailed event with
 * extra3 and both refer values. It then returns the URL from UrlBuilder, the route's url under
 * action_webview and a visible title. requiresLogin reports true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ProductIndexTransfer extends Route {
	final PagerTransferAction action;
	final Context context;
	/**
	 * Extra string from the constructor, sent with each detailed log entry.
	 */
	final String extra3;

	public static ChangeQuickRedirect patchRedirect;

	ProductIndexTransfer(PagerTransferAction paramPagerTransferAction,
			Context paramContext, String paramString1,
							 Context paramActivity, String paramString2) {
		super(paramContext, paramString1);
		this.action = paramPagerTransferAction;
		this.context = paramActivity;
		this.extra3 = paramString2;
	}

	@Override
	public final Bundle createExtras(String referModule, String referPage,
			int pageId, String extra) {
		// When patchRedirect supplies a patch reporting isSupported, its result is returned
		// instead.
		PatchProxyResult result = PatchProxy.proxy(
				new Object[] { referModule, referPage, pageId, extra },
				this, patchRedirect, false, 23744,
				new Class[] { String.class, String.class, int.class,
						String.class }, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, pageId, 7305, extra3, extra, 0,
				referModule, referPage);
		Bundle bundle = new Bundle();
		bundle.putString("url", UrlBuilder.getProductIndexUrl(context));
		bundle.putString("action_webview", this.url);
		bundle.putBoolean("is_show_title", true);
		return bundle;
	}

	@Override
	public final boolean requiresLogin() {
		return true;
	}
}
