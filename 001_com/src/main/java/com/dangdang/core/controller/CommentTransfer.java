/*
 * Reads the route's url query into extras for a comment screen, with the same steps, event code
 * and keys as the reply route. After the patch check it logs, parses the url into a map and
 * returns null when the map is null or has under six entries. Otherwise it copies the named
 * parameters and adds locate, derived from toreply.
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
 * Function: 评论.
 * 
 */
public final class CommentTransfer extends Route {
	final PagerTransferAction action;
	final Context context;

	public static ChangeQuickRedirect patchRedirect;

	CommentTransfer(PagerTransferAction paramPagerTransferAction,
			Context paramContext, String paramString, Context paramActivity) {
		super(paramContext, paramString);
		this.action = paramPagerTransferAction;
		this.context = paramActivity;
	}

	@Override
	public final Bundle createExtras(String referModule, String referPage,
			int pageId, String extra) {
		// If a patch in patchRedirect reports isSupported, its result is returned instead.
		PatchProxyResult result = PatchProxy.proxy(
				new Object[] { referModule, referPage, pageId, extra },
				this, patchRedirect, false, 23739,
				new Class[] { String.class, String.class, int.class,
						String.class }, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEvent(context, pageId, 6919, url, extra, 0, referModule);

		Map<String, String> pramMap = UrlUtils.parseParams(url);
		Bundle bundle = new Bundle();
		// The Bundle above is discarded here. A map with six or more entries still passes when
		// some named keys are missing, leaving null values in the extras.
		if ((pramMap == null) || pramMap.size() < 6)
			return null;
		bundle.putString("pid", pramMap.get("pid"));
		bundle.putString("mpid", pramMap.get("mpid"));
		bundle.putString("orderid", pramMap.get("orderid"));
		bundle.putString("cpath", pramMap.get("cpath"));
		bundle.putString("custid", pramMap.get("custid"));
		String locate = pramMap.get("toreply");
		// Only the exact string 1 selects comment. Any other value, or null, selects top.
		bundle.putString("locate", "1".equals(locate) ? "comment" : "top");
		bundle.putString("shopid", pramMap.get("shopid"));
		bundle.putString("islong", pramMap.get("islong"));
		bundle.putString("commentid", pramMap.get("commentid"));
		bundle.putString("toreply", pramMap.get("toreply"));
		return bundle;
	}
}
