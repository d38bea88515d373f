/*
 * Opens an arbitrary web page. It parses the stored query, URL-decodes its h5url parameter, and
 * returns extras with that address, the original route url and a show-title flag. No event is
 * logged on this path.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

public final class H5BundleController extends Route {
	public static ChangeQuickRedirect patchRedirect;

	final String query;

	H5BundleController(final PagerTransferAction transferAction, final Context context, final String url, final String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.query = query;

	}

	@Override
	public final Bundle createExtras(String actionType, String fromIFID, int key, String fromAndToActivityID) {
		// An installed hot patch returns its own Bundle in place of the one built below.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{actionType, fromIFID, key, fromAndToActivityID}, this, patchRedirect, false, 23799, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		StringBuffer h5Url = new StringBuffer(288);
		Map params = UrlUtils.parseParams(query);
		Bundle extra = new Bundle();
		// A missing h5url gives an empty url extra; for example, a%2Fb decodes to a/b. The
		// one-argument decode uses the platform default charset.
		String h5 = params.get("h5url") != null ? URLDecoder.decode((String) params.get("h5url")) : "";
		extra.putString("url", h5);
		extra.putString("action_webview", url);
		extra.putBoolean("is_show_title", true);
		return extra;
	}

	final PagerTransferAction transferAction;
}
