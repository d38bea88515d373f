/*
 * Rewrites a url when a stored switch is on. If KvStore's boolean under COMMUNITY is true and the
 * url starts with the old scheme, that scheme is replaced by the new one. Null, empty and other
 * urls come back unchanged.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 用来处理reviewdetail到commentdetail的联动
 */
public final class ReviewDetailUrlResolver implements UrlResolver {
	public static ChangeQuickRedirect quickRedirect;

	private static final String COMMUNITY = "dd_community_comment_detail";

	private static final String OLD_URL = "reviewdetail";

	private static final String NEW_URL = "commentdetail";

    @Override
	public final String resolveUrl(Context context, String url) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { context, url }, this, quickRedirect, false, 23284, new Class[] { Context.class, String.class }, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		KvStore kvStore = KvStore.getInstance();
		if (kvStore.getBoolean(COMMUNITY) && !TextUtils.isEmpty(url) && url.startsWith(OLD_URL + "://")) {
			url = url.replace(OLD_URL + "://", NEW_URL + "://");
		}
		return url;
	}
}
