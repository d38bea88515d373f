/*
 * Turns a scheme URL that carries page_id into a Bundle with the id under PID and the rest of the
 * query under PARAMS. Ids that RouteLogger whitelists are instead opened as a tab by name.
 * Parameters are parsed from the url field inherited from BaseTransferAction, while both logged
 * events use url5 given at construction. An unparsable URL or an empty page_id calls markFinished
 * and returns null; the whitelist branch returns null without calling it.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PageIdAction2 extends BaseTransferAction {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	
	final Context context;
	final String url5;

	PageIdAction2(PagerTransferAction action, Context mContext1, String weight, Context context,String url5) {
		super(mContext1, weight);
		this.action = action;
		this.context = context;
		this.url5 = url5;
	}

	@Override
	public final Bundle buildBundle(String host, String authority, final int pageId, final String weight) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { host, authority, pageId, weight }, this, patchRedirect, false, 28029,
				new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
		if (localPatchProxyResult.isSupported)
			return (Bundle)localPatchProxyResult.result;
		// The parse reads the inherited url field, not url5.
		Map<String, String> params = SchemeUrlUtils.parseParams(url);
		if (params == null) {
			markFinished();
			return null;
		}
		
		String productpageId = params.get("page_id");
		if (TextUtils.isEmpty(productpageId)) {
			markFinished();
			return null;
		}

		// For a whitelisted id, the tab is opened directly and no Bundle is built.
		if (RouteLogger.isInWhiteList(productpageId)) {
			RouteLogger.openTabByName(context, productpageId);
			return null;
		}

        Bundle bundle = new Bundle();
        bundle.putString("PID", productpageId);
        // Event 4184 is logged for every id that reaches this point, and id 303 also logs 4143.
        AppLogger.logEvent(context, pageId, 4184, url5, weight, 0, host, authority);
		if ("303".equals(productpageId)) {
			AppLogger.logEvent(context, pageId, 4143, url5, weight, 0, host, authority);
		}
		// page_id and action are removed from the parsed map, so PARAMS holds only the other keys.
		// For example, a query with page_id, action and a keeps only a.
		params.remove("page_id");
		params.remove("action");
		String pageParam = SchemeUrlUtils.buildQueryString(params);
		bundle.putString("PARAMS", pageParam);
		return bundle;
	}
}
