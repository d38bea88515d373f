/*
 * Builds the launch extras for the comment list, shown in a web view. After the patch check it
 * logs an event, then fills a Bundle with a URL from UrlBuilder, the route's own url and a fixed
 * page id. The title is hidden. The second Context passed to the constructor is kept for logging
 * and URL building, while the first goes to Route.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Function：评论列表
 * 
 */
public final class CommentListTransfer extends Route {
	final PagerTransferAction action;
	final Context context;

	public static ChangeQuickRedirect patchRedirect;

	CommentListTransfer(PagerTransferAction paramPagerTransferAction,
			Context paramContext, String paramString, Context paramActivity) {
		super(paramContext, paramString);
		this.action = paramPagerTransferAction;
		this.context = paramActivity;
	}

	@Override
	public final Bundle createExtras(String referModule, String referPage,
			int pageId, String extra) {
		// When patchRedirect holds a patch that reports isSupported, its result is returned and
		// nothing below runs.
		PatchProxyResult result = PatchProxy.proxy(
				new Object[] { referModule, referPage, pageId, extra },
				this, patchRedirect, false, 23740,
				new Class[] { String.class, String.class, int.class,
						String.class }, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// url here is still the inherited field, because the local url is only declared two lines
		// later.
		DebugLog.logEvent(context, pageId, 6922, url, extra, 0, referModule);
		Bundle bundle = new Bundle();
		String url = UrlBuilder.getCommentListUrl(context);
		bundle.putString("url", url);
		// this.url is needed because the local url now hides the field.
		bundle.putString("action_webview", this.url);
		bundle.putInt("page_id", 1897);
		bundle.putBoolean("is_show_title", false);
		return bundle;
	}
}
