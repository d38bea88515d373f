/*
 * Opens an order page by copying the orderid query parameter into the order_id extra; there is no
 * event logging.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class OrderIdBundleController extends Route {
	public static ChangeQuickRedirect patchRedirect;

	final String query;

	OrderIdBundleController(final PagerTransferAction transferAction, final Context context, final String url, final String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.query = query;

	}

	@Override
	public final Bundle createExtras(String actionType, String fromIFID, int key, String fromAndToActivityID) {
		// An installed hot patch returns its own Bundle and skips parsing.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{actionType, fromIFID, key, fromAndToActivityID}, this, patchRedirect, false, 23796, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		StringBuffer h5Url = new StringBuffer(288);
		Map params = UrlUtils.parseParams(query);
		Bundle extra = new Bundle();
		// The query key is orderid while the extra key is order_id; for example, orderid=123
		// yields order_id "123", and a missing key stores null.
		extra.putString("order_id", (String) params.get("orderid"));
		return extra;
	}

	final PagerTransferAction transferAction;
}
