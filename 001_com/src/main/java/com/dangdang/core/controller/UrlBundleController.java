/*
 * Opens a web page whose address is embedded in the query after "url=". It appends the shared
 * parameters and marks the page as not the H5 reader. The constructor takes the query before the
 * second context, the reverse of the sibling controllers.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UrlBundleController extends Route {
	public static ChangeQuickRedirect patchRedirect;

	final Context context;

	final String query;

	UrlBundleController(final PagerTransferAction transferAction, final Context context, final String url, final String query, final Context context2) {
		super(context, url);
		this.transferAction = transferAction;
		this.query = query;
		this.context = context2;

	}

	@Override
	public final Bundle createExtras(String actionType, String fromIFID, int key, String fromAndToActivityID){
		PatchProxyResult result = PatchProxy.proxy(new Object[]{actionType, fromIFID, key, fromAndToActivityID}, this, patchRedirect, false, 23808, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		Bundle extra = new Bundle();

		String h5 = "";

		// The address is taken raw, without URL decoding; for example, a=1&url=x?b=2&url=y yields
		// x?b=2&url=y. Without "url=" the address stays empty.
		if (query.contains("url=")) {
			String[] parts = query.split("url=", 2);
			// everything after the first "url=" is kept as the second part
			h5 = parts.length > 1 ? parts[1] : "";
		}

		StringBuffer h5Url = new StringBuffer(h5);

		// This three-argument call passes false, unlike the community controller's two-argument
		// form; the buffer is extended in place and then read for the url extra.
		UrlBuilder.appendCommonParams(h5Url, context, false);
		extra.putString("url", h5Url.toString());
		extra.putString("action_webview", url);
		extra.putBoolean("is_show_title", true);
		// IsH5Read is set to false explicitly, whereas the paper-book controller sets it true.
		extra.putBoolean("IsH5Read", false);
		return extra;
	}

	final PagerTransferAction transferAction;

}
