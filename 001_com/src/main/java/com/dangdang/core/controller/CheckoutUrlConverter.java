package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CheckoutUrlConverter implements UrlResolver {
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public String resolveUrl(Context context, String rawUrl) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { context, rawUrl }, this, patchRedirect, false,
				23282, new Class[] { Context.class, String.class }, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		if (!KvStore.getInstance().getBoolean("FLAG_IS_NEW_CHECKOUT_", true)) {
			return rawUrl;
		} else if (TextUtils.isEmpty(rawUrl)) {
			return rawUrl;
		} else if (rawUrl.startsWith("settleh5://")) {
			return rawUrl.replace("settleh5://", "newcheckout://");
		} else {
			return rawUrl;
		}
	}

	public static boolean isNewCheckoutEnabled(Context context) {
		// Static method, so the patch proxy is called with a null target and the static flag set.
		PatchProxyResult result = PatchProxy.proxy(new Object[] { context }, null, patchRedirect, true, 23283,
				new Class[] { Context.class }, boolean.class);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		return KvStore.getInstance().getBoolean("FLAG_IS_NEW_CHECKOUT_", true);
	}
}
