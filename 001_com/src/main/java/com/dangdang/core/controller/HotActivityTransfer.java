/*
 * Opens a hot activity web page. After the patch check, createExtras logs a detailed event with
 * extra6 and both refer values. It then returns a Bundle with the URL from UrlBuilder, the route's
 * url and a visible title. No requiresLogin override here, so Route's own answer applies.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HotActivityTransfer extends Route {
	final PagerTransferAction action;
	final Context context;
	/**
	 * Extra string from the constructor, passed to each detailed log call.
	 */
	final String extra6;

	public static ChangeQuickRedirect patchRedirect;

	HotActivityTransfer(PagerTransferAction paramPagerTransferAction, Context paramContext, String paramString1, Context paramActivity, String paramString2) {
		super(paramContext, paramString1);
		this.action = paramPagerTransferAction;
		this.context = paramActivity;
		this.extra6 = paramString2;
	}

	@Override
	public final Bundle createExtras(String referModule, String referPage,
			int pageId, String extra) {
		// When patchRedirect holds a patch reporting isSupported, its Bundle is returned as is.
		PatchProxyResult result = PatchProxy.proxy(
				new Object[] { referModule, referPage, pageId, extra },
				this, patchRedirect, false, 23747,
				new Class[] { String.class, String.class, int.class,
						String.class }, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, pageId, 7301, extra6, extra, 0,
				referModule, referPage);

		Bundle bundle = new Bundle();
		bundle.putString("url", UrlBuilder.getHotActionUrl(context));
		bundle.putString("action_webview", this.url);
		bundle.putBoolean("is_show_title", true);
		return bundle;
	}
}
