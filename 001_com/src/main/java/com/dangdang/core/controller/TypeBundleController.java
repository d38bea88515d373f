/*
 * Forwards the type parameter of the route url as the only extra and requires login. It parses the
 * url given to Route, not a separate query, and returns null when parsing fails or the type is
 * empty.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class TypeBundleController extends Route {
	public static ChangeQuickRedirect patchRedirect;

	TypeBundleController(final PagerTransferAction transferAction, final Context context, final String url) {
		super(context, url);
		this.transferAction = transferAction;
	}

	@Override
	public final Bundle createExtras(String actionType, String fromIFID, int key, String fromAndToActivityID) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{actionType, fromIFID, key, fromAndToActivityID}, this, patchRedirect, false, 23797, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		Map params = UrlUtils.parseParams(url);
		if (params == null)
			return null;
		// For example, a url with type=coupon yields a Bundle holding type "coupon", while an
		// empty type= yields null.
		String type = (String) params.get("type");
		if (TextUtils.isEmpty(type))
			return null;
		Bundle extra = new Bundle();
		extra.putString("type", type);
		return extra;
	}

	@Override
	public final boolean requiresLogin() {
		return true;
	}

	final PagerTransferAction transferAction;
}
