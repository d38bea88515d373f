/*
 * Turns the query parameters of the route's url into extras for the comment reply screen. After
 * the patch check and an event log, the url is parsed into a map. A short or missing map yields
 * null. Otherwise nine keys are copied across unchanged and one derived key, locate, is added.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Function:评论回复.
 * 
 */
public final class CommentReplyTransfer extends Route {
	final PagerTransferAction action;
	final Context context;

	public static ChangeQuickRedirect patchRedirect;

	CommentReplyTransfer(PagerTransferAction paramPagerTransferAction,
			Context paramContext, String paramString, Context paramActivity) {
		super(paramContext, paramString);
		this.action = paramPagerTransferAction;
		this.context = paramActivity;
	}

	@Override
	public final Bundle createExtras(String referModule, String referPage,
			int pageId, String extra) {
		// A supported patch result from patchRedirect replaces the whole body below.
		PatchProxyResult result = PatchProxy.proxy(
				new Object[] { referModule, referPage, pageId, extra },
				this, patchRedirect, false, 23738,
				new Class[] { String.class, String.class, int.class,
						String.class }, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEvent(context, pageId, 6919, url, extra, 0, referModule);
		// 回去回复页面参数
		Map<String, String> pramMap = UrlUtils.parseParams(url);
		Bundle bundle = new Bundle();
		// Null or fewer than six entries returns null rather than a Bundle. Six or more entries
		// pass even if some expected keys are absent, and each absent key is then stored as a null
		// string.
		if ((pramMap == null) || pramMap.size() < 6)
			return null;

		bundle.putString("pid", pramMap.get("pid"));
		bundle.putString("mpid", pramMap.get("mpid"));
		bundle.putString("orderid", pramMap.get("orderid"));
		bundle.putString("cpath", pramMap.get("cpath"));
		bundle.putString("custid", pramMap.get("custid"));
		String locate = pramMap.get("toreply");
		// For example, toreply=1 gives comment, while toreply=0 or no toreply at all gives top.
		bundle.putString("locate", "1".equals(locate) ? "comment" : "top");// 回复评论内容就显示评论，否则就显示头部
		bundle.putString("shopid", pramMap.get("shopid"));
		bundle.putString("islong", pramMap.get("islong"));
		bundle.putString("commentid", pramMap.get("commentid"));
		bundle.putString("toreply", pramMap.get("toreply"));
		return bundle;
	}
}
