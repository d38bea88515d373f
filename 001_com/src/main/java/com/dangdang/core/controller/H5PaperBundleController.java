/*
 * Variant of the plain H5 route for the paper-book reader. It logs the event, decodes h5url and
 * appends bookType=paper. It also marks the extras with IsH5Read true next to the url, the route
 * url and the show-title flag.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

public final class H5PaperBundleController extends Route {
	public static ChangeQuickRedirect patchRedirect;

	final String query;

	H5PaperBundleController(final PagerTransferAction transferAction, final Context context, final String url,
			final Context context2, final String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;

	}

	@Override
	public final Bundle createExtras(String actionType, String fromIFID, int key, String fromAndToActivityID) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{actionType, fromIFID, key, fromAndToActivityID}, this, patchRedirect, false, 23801, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, key, 7001, query, fromAndToActivityID, 0, actionType, fromIFID);

		Map params = UrlUtils.parseParams(query);
		Bundle extra = new Bundle();
		// The suffix is joined with a literal "&", so the decoded address is expected to carry a
		// query already; for example, x?id=5 becomes x?id=5&bookType=paper. A missing h5url yields
		// an empty url with no suffix.
		String h5 = params.get("h5url") != null ? URLDecoder.decode((String) params.get("h5url")) + "&bookType=paper" : "";
		extra.putString("url", h5);
		extra.putString("action_webview", url);
		extra.putBoolean("is_show_title", true);
		extra.putBoolean("IsH5Read", true);
		return extra;
	}

	final PagerTransferAction transferAction;

	/**
	 * The second constructor context, used only for the log call.
	 */
	final Context context;
}
