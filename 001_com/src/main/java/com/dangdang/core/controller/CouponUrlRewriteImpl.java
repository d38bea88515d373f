/*
 * Implements UrlResolver, so callers pass URLs through resolveUrl. With the flag off, empty input
 * or any other scheme, the same string comes back.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Rewrites couponcenter:// URLs to newcouponactivity:// when the
 * FLAG_NEW_GET_COUPON flag is set.
 */
public final class CouponUrlRewriteImpl implements UrlResolver {
	public static ChangeQuickRedirect patchRedirect;
	@Override
	public final String resolveUrl(Context context, String originUrl) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, originUrl}, this, patchRedirect, false, 23287, new Class[]{Context.class, String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// The flag is checked before the empty test, so with the flag off even null input is
		// returned untouched.
		if (!KvStore.getInstance().getBoolean("FLAG_NEW_GET_COUPON"))
			return originUrl;
		if (TextUtils.isEmpty(originUrl)){
			return originUrl;
		}
		if (originUrl.startsWith("couponcenter://")) {
			return	originUrl.replace("couponcenter://", "newcouponactivity://");
		}
		return originUrl;
	}
}
